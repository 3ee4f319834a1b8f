package com.melvilor.ui.rewards.rewardstab.models.mocks

import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * 50 of the 250 Smiles expire on Aug 31.
 */
val rewardsTabUiModelMock = RewardsTabUiModel(
    smileCount = 250,
    expiringSmileCount = 50,
    expiringSmilesMonthDayText = "Aug 31",
    availableRewards = availableRewardCardsMock,
    redeemableRewardListItems = redeemableRewardListItemsMock
)
