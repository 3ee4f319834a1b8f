/*
 * Serializable request body for adding a card payment method, where the four card fields go out
 * under "encrypted"-prefixed JSON names and the payment type defaults to a fixed constant.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddPaymentRequestBody(
    val paymentType: String = CREDIT_CARD_TYPE,
    @SerialName("encryptedCardNumber")
    val cardNumber: String,
    @SerialName("encryptedExpirationMonth")
    val expirationMonth: String,
    @SerialName("encryptedExpirationYear")
    val expirationYear: String,
    @SerialName("encryptedSecurityCode")
    val securityCode: String,
    val holderName: String,
    val postalCode: String
) {
    companion object {
        private const val CREDIT_CARD_TYPE = "scheme"
    }
}
