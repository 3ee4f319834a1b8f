/*
 * Declares the cart contract: state flows of cart items and the order tip, lookups by menu item or
 * cart item id, edits, a suspending cart-summary request and a reset.
 */
package com.melvilor.data

import com.melvilor.data.models.CartItem
import com.melvilor.data.models.CartSummaryDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.models.CartSummaryRequestBody
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import kotlinx.coroutines.flow.StateFlow

interface CartRepository {
    val localCartItems: StateFlow<List<CartItem>>

    // localCartItems and orderTip under their getter names, which the callers use.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("localCartItemsFlow")
    fun getLocalCartItems(): StateFlow<List<CartItem>> = localCartItems

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("orderTipFlow")
    fun getOrderTip(): StateFlow<SelectionAmount> = orderTip
    /**
     * A menu item id can match several cart items, so this returns a list, while getItemInCart
     * looks up by cart item id and returns one item or null.
     */
    fun getItemsInCartByMenuItemId(menuItemId: String): List<CartItem>
    fun getItemInCart(cartItemId: String): CartItem?
    fun isCartEmpty(): Boolean
    fun getCartSizeDisplayString(): String
    val orderTip: StateFlow<SelectionAmount>
    fun setOrderTip(orderTip: SelectionAmount)

    /**
     * The summary comes wrapped in ScootersResult with a nullable payload, so callers handle both
     * the result case and a null body.
     */
    suspend fun getCartSummary(order: CartSummaryRequestBody): ScootersResult<CartSummaryDomainData?>

    fun addItemToCart(productDetail: ProductDetailUiModel)

    fun updateItem(cartItem: CartItem)
    fun removeFromCartByMenuItemIds(menuItemIds: List<String>)
    fun removeFromCartByCartItemId(cartItemId: String)

    fun reset()
}
