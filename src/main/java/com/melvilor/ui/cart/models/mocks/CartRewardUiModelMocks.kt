package com.melvilor.ui.cart.models.mocks

import com.melvilor.ui.cart.models.CartRewardUiModel

/**
 * Five rewards cover the flag combinations. Ids 1–3 are redeemed and 4–5 are not. Only id 2 is not
 * an offer reward, and ids 1 and 4 are selected. Every expiry date is the same fixed string.
 */
val cardRewardsMock = listOf(
    CartRewardUiModel(
        id = "1",
        isOfferReward = true,
        isSelected = true,
        isRedeemed = true,
        rewardTitle = "Latte or Cappuccino",
        expiryDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "2",
        isOfferReward = false,
        isSelected = false,
        isRedeemed = true,
        rewardTitle = "Latte or Cappuccino",
        expiryDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "3",
        isOfferReward = true,
        isSelected = false,
        isRedeemed = true,
        rewardTitle = "Latte or Cappuccino",
        expiryDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "4",
        isOfferReward = true,
        isSelected = true,
        isRedeemed = false,
        rewardTitle = "National Caramel Day!",
        expiryDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "5",
        isOfferReward = true,
        isSelected = false,
        isRedeemed = false,
        rewardTitle = "Caramelicious BOGO",
        expiryDate = "01/12/25"
    ),
)
