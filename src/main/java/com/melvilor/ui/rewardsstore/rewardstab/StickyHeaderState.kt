/*
 * Holds the ids and vertical offsets of up to two visible sticky headers, which
 * RedeemableRewardOffsetLambda reads to position section headers.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "View-level helper")
data class StickyHeaderState(
    val activeStickyHeaderId: Int?,
    val firstVisibleStickyHeaderId: Int?,
    val secondVisibleStickyHeaderId: Int?,

    val firstVisibleStickyHeaderOffset: Int,
    val secondVisibleStickyHeaderOffset: Int,

    val isStickyHeaderTouchingMiniHeader: Boolean,
)
