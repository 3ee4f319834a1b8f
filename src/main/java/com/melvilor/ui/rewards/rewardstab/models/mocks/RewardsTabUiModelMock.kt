package com.melvilor.ui.rewards.rewardstab.models.mocks

import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * smilesMissing 50 equals the 300-smile locked tier minus the 250 balance.
 */
val rewardsTabUiModelMock = RewardsTabUiModel(
    smilesBalance = 250,
    smilesMissing = 50,
    smilesExpirationDateString = "Aug 31",
    availableRewards = availableRewardCardsMock,
    redeemableRewards = redeemableRewardListItemsMock
)
