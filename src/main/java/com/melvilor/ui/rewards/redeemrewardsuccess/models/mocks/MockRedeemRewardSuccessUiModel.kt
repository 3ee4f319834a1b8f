/*
 * Fixed sample of the redeem-success model for previews or tests.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess.models.mocks

import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel

/**
 * Its expiry is already a display string, like the mapper's output.
 */
val mockRedeemRewardSuccessUiModelMock = RedeemRewardSuccessUiModel(
    "123456",
    "654321",
    100,
    "Free Coffee",
    "https://www.example.com/image.jpg",
    "12/31/2022",
    1000
)
