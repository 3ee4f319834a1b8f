/*
 * Immutable snapshot of the sticky-header layout: the active and two visible header ids, their
 * offsets, and whether the header touches the mini header.
 */
package com.melvilor.ui.rewards.rewardstab

import com.melvilor.KoverIgnore

@KoverIgnore("View-level helper")
internal data class StickyHeaderState(
    val activeStickyHeaderId: Int?,
    val firstVisibleStickyHeaderId: Int?,
    val secondVisibleStickyHeaderId: Int?,
    val firstVisibleStickyHeaderOffset: Int,
    val secondVisibleStickyHeaderOffset: Int,
    val isStickyHeaderTouchingMiniHeader: Boolean
)
