/*
 * Maps one cart summary reward into display fields, renaming the enabled, applied and
 * user-disableable flags and formatting any expiry date as month/day/two-digit year, while a
 * missing date stays null.
 */
package com.melvilor.ui.cart.models

import com.melvilor.network.models.CartSummaryRewardItemDto
import com.melvilor.utils.format

data class CartRewardUiModel(
    val id: String,
    val isEnabled: Boolean,
    val isAppliedToOrder: Boolean,
    val isToggleable: Boolean,
    val title: String,
    val expirationDate: String?
) {
    companion object {
        fun fromCartSummaryRewardItemDto(dto: CartSummaryRewardItemDto): CartRewardUiModel {
            return CartRewardUiModel(
                id = dto.id,
                isEnabled = dto.enabled,
                isAppliedToOrder = dto.appliedToOrder,
                isToggleable = dto.canBeDisabledByUser,
                title = dto.name,
                expirationDate = dto.expiresAtDate?.format("MM/dd/yy")
            )
        }
    }
}
