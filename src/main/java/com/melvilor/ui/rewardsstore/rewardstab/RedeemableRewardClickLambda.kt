/*
 * Click callback that hands a reward card's store item campaign id to the supplied handler.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

internal class RedeemableRewardClickLambda(
    private val onRewardClick: (String) -> Unit,
    private val redeemableRewardListItem: RedeemableRewardListItem,
) : Function0<Unit> {
    override fun invoke() {
        // The item must be a RewardCard, or the cast throws ClassCastException.
        onRewardClick((redeemableRewardListItem as RedeemableRewardListItem.RewardCard).storeItemCampaignId)
    }
}
