/*
 * Holds one cart line for display, built from a network order item and a local cart id, with
 * prices in cents and flags derived from them.
 */
package com.melvilor.data.models

import com.melvilor.network.models.OrderItemDto

data class CartSummaryItemDomainData(
    val localCartItemId: String,
    val productId:String,
    val categoryId:String,
    val name: String,
    val sizeId: String,
    val size: String?,
    val lineItemSubtotalCents: Int,
    val adjustedPriceAmountCents: Int?,
    val imageUrl:String?,
    val quantity: Int,
    val modificationOptionIds: List<String>,
    val modificationsText: String?
) {
    companion object {
        fun fromOrderItemDto(
            dto: OrderItemDto,
            localCartItemId: String
        ): CartSummaryItemDomainData {
            // The size name comes from the option whose id matches the selected size id; if none
            // matches, size is null while sizeId keeps the id.
            return CartSummaryItemDomainData(
                localCartItemId = localCartItemId,
                productId = dto.menuItem.id,
                categoryId = dto.menuItem.categoryId,
                name = dto.name,
                sizeId = dto.selectedSizeId,
                size = dto.menuItem
                        .sizeOptions
                        .options
                        .find { it.id == dto.selectedSizeId }
                        ?.name,
                lineItemSubtotalCents = dto.lineItemSubtotal,
                adjustedPriceAmountCents = dto.adjustedPriceAmount,
                imageUrl =dto.menuItem.imageUrl,
                quantity = dto.quantity,
                modificationOptionIds = dto.modificationOptions.map { it.id },
                modificationsText = dto.selectedOptionsDescription
            )
        }
    }

    /**
     * Since && binds tighter than ||, this is true for an adjusted price of exactly 0, or for a
     * subtotal of 0 whatever the adjusted price; e.g. adjusted null with subtotal 0 gives true.
     */
    val isFree =adjustedPriceAmountCents != null && adjustedPriceAmountCents == 0 || lineItemSubtotalCents == 0
    /**
     * An adjusted price of 250 gives true; 0 or null gives false, so a zero price counts as free
     * instead.
     */
    val isDiscounted = adjustedPriceAmountCents != null && adjustedPriceAmountCents != 0
}
