/*
 * Bundles smile counts, expiring-smile text and both reward lists into one state object.
 */
package com.melvilor.ui.rewards.rewardstab.models

data class RewardsTabUiModel(
  val smileCount: Int,
  val expiringSmileCount: Int,
  val expiringSmilesMonthDayText: String,
  val availableRewards: List<AvailableRewardCardUiModel>,
  val redeemableRewardListItems: List<RedeemableRewardListItem>
)
