/*
 * Serializable gift card number and PIN pair for a balance check request.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckBalanceGiftCardBody(
    val giftCardNumber: String,
    val pinNumber: String
)
