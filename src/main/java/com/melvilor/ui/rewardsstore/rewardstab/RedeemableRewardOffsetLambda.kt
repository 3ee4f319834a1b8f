/*
 * Computes a section header's vertical offset from the shared sticky header state, moving only the
 * header whose smile count matches a visible sticky header id.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

internal class RedeemableRewardOffsetLambda(
    private val redeemableRewardListItem: RedeemableRewardListItem,
    private val stickyHeaderState: StickyHeaderState,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset =
        when ((redeemableRewardListItem as RedeemableRewardListItem.SectionHeader).smileCount) {
            stickyHeaderState.firstVisibleStickyHeaderId -> {
                IntOffset(0, stickyHeaderState.firstVisibleStickyHeaderOffset)
            }
            stickyHeaderState.secondVisibleStickyHeaderId -> {
                IntOffset(0, stickyHeaderState.secondVisibleStickyHeaderOffset)
            }
            else -> {
                // Headers that match neither id stay unshifted.
                IntOffset(0, 0)
            }
        }
}
