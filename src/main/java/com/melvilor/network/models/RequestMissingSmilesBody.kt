/*
 * Serializable request body with an order's date, number and integer total.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RequestMissingSmilesBody(
    val orderDate: String,
    val orderNumber: String,
    val orderTotal: Int
)
