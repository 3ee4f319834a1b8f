package com.melvilor.utils

import com.melvilor.data.models.CartItem
import com.melvilor.data.models.CartSummaryItemDomainData
import com.melvilor.network.models.CartSummaryRequestBody
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderItemRequestBody
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Expects a JSON array of strings, e.g. ["Latte","Mocha"] gives two names. Malformed input is
 * logged and yields an empty list instead of propagating.
 */
fun decodeUnavailableItems(details: String): List<String> {
    return try {
        Json.decodeFromString<List<String>>(details)
    } catch (e: SerializationException) {
        Timber.e(e, "Error decoding unavailable items")
        emptyList()
    }
}

/**
 * Extension function to build a request body for creating an order
 * from a list of cart summary item domain data
 *
 * @param selectedLocationId The id of the location to order from
 * @param tipAmount The tip amount data
 * @param orderItems The list of cart summary item domain data to order
 * @return The request body for creating an order
 */
fun buildCreateOrderRequestFromCartSummaryItems(
    selectedLocationId: String,
    tipAmount: Int,
    orderItems: List<CartSummaryItemDomainData>
) = CreateOrderRequestBody(
    restaurantId = selectedLocationId,
    tipAmount = tipAmount,
    items = orderItems.map {
        // Fields map one-to-one, and order and duplicate items are kept as given.
        OrderItemRequestBody(
            productId = it.productId,
            quantity = it.quantity,
            selectedSizeId = it.sizeId,
            categoryId = it.categoryId,
            modificationOptionIds = it.modificationOptionIds
        )
    }
)

/**
 * rewardIdToApply is passed through as is, so null leaves the request's rewardIdToApply null.
 */
fun buildCartSummaryRequestFromLocalCartItems(
    selectedLocationId: String,
    cartItems: List<CartItem>,
    rewardIdToApply: String?
) = CartSummaryRequestBody(
    restaurantId = selectedLocationId,
    items = cartItems.map {
        // Each item needs a selected size, or first throws NoSuchElementException. If several are
        // selected, the earliest wins.
        it.productDetailUiModel.let { productDetailUiModel ->
            OrderItemRequestBody(
                productId = productDetailUiModel.id,
                quantity = productDetailUiModel.quantity,
                selectedSizeId = productDetailUiModel.sizes.first { it.isSelected }.id,
                categoryId = productDetailUiModel.categoryId,
                modificationOptionIds = productDetailUiModel.allSelectedModificationOptionIds()
            )
        }
    },
    rewardIdToApply = rewardIdToApply
)
