/*
 * Maps an order item from the network into an order summary row, with prices already formatted as
 * dollar strings. fromOrderItem looks up the selected size name in the menu item's options and
 * takes the modifications text from the product detail mapping. isFree and isDiscounted compare
 * the formatted adjusted price with the literal "$0.00", so they rely on dollarsUiFormat producing
 * exactly that text for zero.
 */
package com.melvilor.ui.payment.models

import com.melvilor.network.models.OrderItemDto
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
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
    val modificationsAppliedText: String?,
) {
    fun isFree(): Boolean = adjustedPrice == "\$0.00"

    fun isDiscounted(): Boolean = adjustedPrice != null && adjustedPrice != "\$0.00"

    companion object {
        fun fromOrderItem(orderItemDto: OrderItemDto): OrderSummaryItemUiModel {
            val menuItem = orderItemDto.menuItem
            val sizeOptions = menuItem.sizeOptions.options
            // If no option matches selectedSizeId, size is null and the mapping still succeeds.
            val size = sizeOptions.find { it.id == orderItemDto.selectedSizeId }
            return OrderSummaryItemUiModel(
                uniqueId = orderItemDto.id,
                universalId = menuItem.universalId,
                name = orderItemDto.name,
                categoryName = menuItem.categoryName,
                categoryId = menuItem.categoryId,
                price = orderItemDto.lineItemSubtotal.centsToDollars().dollarsUiFormat(),
                adjustedPrice = orderItemDto.adjustedPriceAmount?.centsToDollars()?.dollarsUiFormat(),
                quantity = orderItemDto.quantity,
                modificationsAppliedText =
                ProductDetailUiModel.fromOrderItemDto(
                    orderItemDto,
                ).modificationsAppliedText,
                size = size?.name,
            )
        }
    }
}
