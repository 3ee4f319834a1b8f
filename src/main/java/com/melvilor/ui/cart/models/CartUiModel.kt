/*
 * Holds cart screen state: formatted money strings for display, raw float tip and subtotal values,
 * optional rewards data, and a flag set while an item quantity update is pending.
 */
package com.melvilor.ui.cart.models

import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.models.SelectionAmount

data class CartUiModel(
    val selectedLocationId: String,
    val rewards: List<CartRewardUiModel>?,
    val appliedRewardsCount: Int?,
    val items: List<CartItemUiModel>,
    val subtotal: String,
    val tipAmount: String,
    val totalRewardsDiscount: String?,
    val total: String,
    val orderTip: SelectionAmount,
    val tipTotal: Float,
    val subTotalNumber: Float,
    val message: MessageDetails?,
    val updateItemQuantityInProgress: Boolean
)
