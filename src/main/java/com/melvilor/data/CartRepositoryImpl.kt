package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.CartItem
import com.melvilor.data.models.CartSummaryDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.OrderApiService
import com.melvilor.network.models.CartSummaryDto
import com.melvilor.network.models.CartSummaryRequestBody
import com.melvilor.network.models.OrderItemDto
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.utils.asUiErrorType

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class CartRepositoryImpl @Inject constructor(private val orderApiService: OrderApiService) :
    CartRepository {

    companion object {
        private const val CART_LARGE_QUANTITY_THRESHOLD = 10

        private const val CART_LARGE_QUANTITY_DISPLAY_TEXT = "9+"

        private val defaultTip: SelectionAmount.Fixed = TipConstants.NO_TIP
    }

    // The tip starts at the default tip and is only set back to it on reset.
    private val _orderTip = MutableStateFlow<SelectionAmount>(defaultTip)
    override val orderTip: StateFlow<SelectionAmount> = _orderTip.asStateFlow()

    private val _localCartItems = MutableStateFlow<List<CartItem>>(emptyList())

    override val localCartItems: StateFlow<List<CartItem>> = _localCartItems.asStateFlow()

    override suspend fun getCartSummary(
        order: CartSummaryRequestBody
    ): ScootersResult<CartSummaryDomainData> {
        val response = orderApiService.getCartSummary(order)

        return when (response) {
            is NetworkResponse.Success -> {
                val cartSummaryDto = response.body

                // The summary replaces the local cart before the ids are read below, so the ids
                // passed to the domain model are the freshly generated ones, not any ids held
                // before this call.
                syncLocalCartItemsWithCartSummary(cartSummaryDto)

                ScootersResult.Success(
                    CartSummaryDomainData.fromCartSummaryDto(
                        cartSummaryDto,
                        localCartItems.value.map { it.id }
                    )
                )
            }

            is NetworkResponse.Error -> {
                ScootersResult.Error(
                    exception = response.error,
                    scootersErrorCode = response.body?.code,
                    uiErrorType = response.asUiErrorType()
                )
            }
        }
    }

    /**
     * Packages the [productDetail] as a [CartItem] with a new random id and adds it
     * to the cart, so that duplicate products within a cart are treated uniquely.
     */
    override fun addItemToCart(productDetail: ProductDetailUiModel) {
        val cartItem =
            CartItem(
                UUID.randomUUID().toString(),
                productDetail
            )

        // Assigning a new list, rather than mutating one, is what makes the StateFlow emit. The
        // read and the write are separate steps, so concurrent adds could drop an item.
        _localCartItems.value += cartItem
    }

    override fun getItemInCart(cartItemId: String): CartItem? {
        return _localCartItems.value.find { it.id == cartItemId }
    }

    /**
     * Gets all the [CartItem]'s in the cart by matching [menuItemId] to the
     * [CartItem.productDetailUiModel]'s [ProductDetailUiModel.id].
     *
     * @return [List] of [CartItem]'s with matching [menuItemId].
     */
    override fun getItemsInCartByMenuItemId(menuItemId: String): List<CartItem> {
        return _localCartItems.value.filter { it.productDetailUiModel.id == menuItemId }
    }

    /**
     * Removes item from cart by matching [CartItem.id].
     */
    override fun removeFromCartByCartItemId(cartItemId: String) {
        // When no item matches, the value is never reassigned and collectors see nothing.
        _localCartItems.value.find { it.id == cartItemId }?.let {
            _localCartItems.value -= it
        }
    }

    /**
     * Removes all [CartItem]'s from the cart whose [CartItem.productDetailUiModel]'s
     * [ProductDetailUiModel.id] is contained in [menuItemIds].
     */
    override fun removeFromCartByMenuItemIds(menuItemIds: List<String>) {
        // With an empty or unmatched menuItemIds the assigned list is equal to the current one, so
        // the StateFlow does not emit.
        _localCartItems.value -=
            _localCartItems.value.filter {
                menuItemIds.contains(it.productDetailUiModel.id)
            }.toSet()
    }

    override fun updateItem(cartItem: CartItem) {
        // The cart is copied and then reassigned because changing the current list in place would
        // not emit a new value.
        val updatedCartItems = _localCartItems.value.toMutableList()
        val index = updatedCartItems.indexOfFirst { it.id == cartItem.id }

        // Item not found in the cart: log it and leave the cart unchanged.
        if (index == -1) {
            Timber.e(
                "Error: Could not find item in cart to update with id: ${cartItem.id}"
            )

            return
        }

        updatedCartItems[index] = cartItem

        _localCartItems.value = updatedCartItems
    }

    override fun reset() {
        _localCartItems.value = emptyList()
        // The tip is cleared along with the items, so a new cart starts with the default tip.
        _orderTip.value = defaultTip
    }

    override fun isCartEmpty(): Boolean {
        return localCartItems.value.isEmpty()
    }

    /**
     * Sums the [ProductDetailUiModel.quantity]'s for every [CartItem]
     * in [localCartItems]. If the size is a single digit the value is displayed as is. Otherwise,
     * "9+" is the display text.
     */
    override fun getCartSizeDisplayString(): String {
        // For example, quantities 3 and 6 give "9", 4 and 6 give "9+", and an empty cart gives
        // "0".
        val cartSize = localCartItems.value.sumOf { it.productDetailUiModel.quantity }

        return if (cartSize < CART_LARGE_QUANTITY_THRESHOLD) {
            cartSize.toString()
        } else {
            CART_LARGE_QUANTITY_DISPLAY_TEXT
        }
    }

    /**
     * @see [CartRepository.orderTip]
     */
    override fun setOrderTip(orderTip: SelectionAmount) {
        _orderTip.value = orderTip
    }

    /**
     * Assigns a new UUID to each [OrderItemDto] in
     * [CartSummaryDto.items] and assigns them to [CartItem]'s in [_localCartItems]
     */
    private fun syncLocalCartItemsWithCartSummary(cartSummary: CartSummaryDto) {
        // The whole local cart is replaced by the server's items, each with a new random id. Any
        // cart item id obtained earlier stops matching after every successful summary.
        _localCartItems.value =
            cartSummary.items.map { orderItemDto: OrderItemDto ->
                CartItem(
                    UUID.randomUUID().toString(),
                    ProductDetailUiModel.fromOrderItemDto(orderItemDto)
                )
            }
    }
}
