/*
 * Serializable gift-card request body. Only the three recipient fields default to null, so
 * forSelf, valueAmount and paymentMethod must always be supplied.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class SendGiftCardBody(
    val forSelf: Boolean,
    val recipientEmail: String? = null,
    val recipientMessage: String? = null,
    val recipientName: String? = null,
    val valueAmount: Int,
    val paymentMethod: CompleteOrderPaymentMethod
)
