/*
 * Serializable request body pairing a restaurant ID with its order items for a cart summary.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property rewardIdToApply travels under the JSON key rewardToApply and may be null.
 */
@Serializable
data class CartSummaryRequestBody(
    val restaurantId: String,
    val items: List<OrderItemRequestBody>,
    @SerialName("rewardToApply") val rewardIdToApply: String?
)
