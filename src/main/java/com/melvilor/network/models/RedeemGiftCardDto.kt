/*
 * Holds a gift card number and its converted amount as a whole-number Int.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemGiftCardDto(
    val giftCardNumber: String,
    val convertedAmount: Int
)
