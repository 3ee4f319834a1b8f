/*
 * Serializable title-and-body pair carried as CartSummaryDto's optional message.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CartSummaryMessageDto(
    val title: String,
    val body: String
)
