/*
 * Converts a reward card row into a RedeemableRewardDetailUiModel. It adds the caller-supplied
 * smile count, which the card lacks, and passes points through as pointCost.
 */
@file:JvmName("RedeemableRewardListItemKt")

package com.melvilor.ui.rewards.rewardstab.models

import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel

fun RedeemableRewardListItem.RewardCard.toRedeemableRewardDetailUiModel(userSmileCount: Int): RedeemableRewardDetailUiModel {
  return RedeemableRewardDetailUiModel(
    userSmileCount = userSmileCount,
    name = this.name,
    description = this.description,
    longDescription = this.longDescription,
    pointCost = this.points,
    imageUrl = this.imageUrl,
    isLocked = this.isLocked
  )
}
