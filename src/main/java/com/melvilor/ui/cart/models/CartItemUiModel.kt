/*
 * Builds the display model for one cart line from either a locally held cart item or a cart
 * summary line, so prices leave here as formatted dollar strings. The local path has no discount
 * data and fixes isDiscounted to false and adjustedPrice to null. The summary path copies the
 * discount state and converts cent amounts to dollars before formatting.
 */
package com.melvilor.ui.cart.models

import com.melvilor.data.models.CartItem
import com.melvilor.data.models.CartSummaryItemDomainData
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

data class CartItemUiModel(
    val localCartItemId: String,
    val productId: String,
    val name: String,
    val size: String?,
    val price: String,
    val isFree: Boolean,
    val isDiscounted: Boolean,
    val adjustedPrice: String?,
    val imageUrl: String?,
    val quantity: Int,
    val modificationsText: String?
) {
    companion object {
        fun fromLocalCartItem(cartItem: CartItem): CartItemUiModel {
            val product = cartItem.productDetailUiModel
            // Only the first size marked selected is used; with none selected the size becomes an
            // empty string rather than null.
            val selectedModel = product.sizes.firstOrNull { it.isSelected }
            val size = selectedModel?.name ?: ""

            return CartItemUiModel(
                localCartItemId = cartItem.id,
                productId = product.id,
                name = product.name,
                size = size,
                price = product.subTotal.dollarsUiFormat(),
                isFree = product.subTotal == 0f,
                isDiscounted = false,
                adjustedPrice = null,
                quantity = product.quantity,
                imageUrl = product.imageUrl,
                modificationsText = product.modificationsAppliedText
            )
        }

        fun fromCartSummaryItemDomainData(domainData: CartSummaryItemDomainData) =
            CartItemUiModel(
                localCartItemId = domainData.localCartItemId,
                productId = domainData.productId,
                name = domainData.name,
                size = domainData.size,
                price = domainData.lineItemSubtotalCents.centsToDollars().dollarsUiFormat(),
                isFree = domainData.isFree,
                isDiscounted = domainData.isDiscounted,
                adjustedPrice = domainData.adjustedPriceAmountCents?.centsToDollars()
                    ?.dollarsUiFormat(),
                imageUrl = domainData.imageUrl,
                quantity = domainData.quantity,
                modificationsText = domainData.modificationsText
            )
    }
}
