/*
 * Provides one fixed RedeemRewardSuccessUiModel filled with sample barcode strings, reward details
 * and a balance.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess.models.mocks

import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel

/**
 * A single top-level instance, so every reference shares the same object.
 */
val mockRedeemRewardSuccessUiModelMock = RedeemRewardSuccessUiModel(
    code2DBarData = "123456",
    code1DBarData = "654321",
    rewardPrice = 100,
    rewardName = "Free Coffee",
    rewardImageUrl = "https://www.example.com/image.jpg",
    rewardExpirationDate = "12/31/2022",
    balance = 1000
)
