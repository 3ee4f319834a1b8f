/*
 * Serializable model holding a single orderId string, decoded by kotlinx.serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponseBody(
    val orderId: String
)
