/*
 * Maps an order item DTO to display values for the checkout summary. Prices are converted from
 * cents to formatted dollar strings once, during mapping. isFree and isDiscounted then compare
 * those strings, not numbers.
 */
package com.melvilor.ui.checkout.models

import com.melvilor.network.models.OrderItemDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

data class OrderSummaryItemUiModel(
        val uniqueId: String,
        val universalId: String,
        val name: String,
        val price: String,
        val adjustedPrice: String?,
        val quantity: Int,
        val categoryName: String,
        val categoryId: String,
        val size: String?,
        val modificationsAppliedText: String?
) {
    /**
     * Compares formatted text, so only an adjusted price that reads exactly "$0.00" counts as
     * free.
     */
    fun isFree(): Boolean = adjustedPrice == "$0.00"
    /**
     * Any other non-null adjusted price counts as discounted, even one equal to the regular price.
     */
    fun isDiscounted(): Boolean = adjustedPrice != null && !isFree()

    companion object {
        // size is the name of the first size option whose id equals selectedSizeId, or null when
        // none matches; adjustedPrice stays null when the DTO has no adjusted amount.
        fun fromOrderItem(dto: OrderItemDto): OrderSummaryItemUiModel {
            return with(dto) {
                OrderSummaryItemUiModel(
                        uniqueId = id,
                        universalId = menuItem.universalId,
                        name = name,
                        price = lineItemSubtotal.centsToDollars().dollarsUiFormat(),
                        adjustedPrice = adjustedPriceAmount?.let {
                            it.centsToDollars().dollarsUiFormat()
                        },
                        quantity = quantity,
                        categoryName = menuItem.categoryName,
                        categoryId = menuItem.categoryId,
                        size = menuItem.sizeOptions.options.firstOrNull { option ->
                            option.id == selectedSizeId
                        }?.name,
                        modificationsAppliedText = selectedOptionsDescription
                )
            }
        }
    }
}
