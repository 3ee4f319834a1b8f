/*
 * Pairs a gift card number with its PIN as one kotlinx.serialization object.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemGiftCardBody(
    val giftCardNumber: String,
    val pinNumber: String
)
