/*
 * Serializable result pairing a gift card number with its whole-number balance.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckBalanceGiftCardDto(
    val giftCardNumber: String,
    val balance: Int
)
