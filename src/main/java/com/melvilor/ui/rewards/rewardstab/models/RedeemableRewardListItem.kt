/*
 * Defines the closed set of rows a redeemable-reward list can hold: a reminder, a section header,
 * a reward card, and a view-all row wrapping a card.
 */
package com.melvilor.ui.rewards.rewardstab.models

sealed interface RedeemableRewardListItem {
  object EarnSmilesReminder : RedeemableRewardListItem

  data class SectionHeader(val smileCount: Int, val isLocked: Boolean) : RedeemableRewardListItem

  data class RewardCard(
    val storeItemCampaignId: String,
    val name: String,
    val description: String,
    val longDescription: String,
    val points: Int,
    val imageUrl: String?,
    val isLocked: Boolean
  ) : RedeemableRewardListItem

  data class ViewAll(val rewardCard: RewardCard) : RedeemableRewardListItem
}
