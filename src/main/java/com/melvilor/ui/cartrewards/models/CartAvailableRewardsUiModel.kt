/*
 * Holds the reward list together with its count, which is set from the list's size.
 */
package com.melvilor.ui.cartrewards.models

import com.melvilor.ui.cart.models.CartRewardUiModel

data class CartAvailableRewardsUiModel(
    val rewardCount: Int,
    val rewards: List<CartRewardUiModel>,
)
