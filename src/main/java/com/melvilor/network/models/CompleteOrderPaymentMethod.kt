/*
 * Models the payment payload sent when completing an order, as a sealed set of variants that are
 * both serializable and parcelable. The companion turns a SelectedPayment into the matching
 * variant. A saved card keeps only its id, while a temporary card copies its encrypted fields
 * across. GooglePay is never produced by that conversion and must be built directly from a token.
 */
package com.melvilor.network.models

import android.os.Parcelable
import com.melvilor.models.SelectedPayment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface CompleteOrderPaymentMethod : Parcelable {
    companion object {
        /**
         * The when is the return value, so it must cover every SelectedPayment case; a new case
         * needs its own branch here.
         */
        fun fromSelectedPayment(
            selectedPayment: SelectedPayment
        ): CompleteOrderPaymentMethod {
            return when (selectedPayment) {
                is SelectedPayment.SavedCreditCard -> SavedPaymentMethod(
                    id = selectedPayment.cardDetails.id
                )
                is SelectedPayment.TemporaryCard -> TemporaryCard(
                    encryptedCardNumber = selectedPayment.encryptedCardDetails.cardNumber,
                    encryptedExpirationMonth = selectedPayment.encryptedCardDetails.expirationMonth,
                    encryptedExpirationYear = selectedPayment.encryptedCardDetails.expirationYear,
                    encryptedSecurityCode = selectedPayment.encryptedCardDetails.securityCode,
                    holderName = selectedPayment.encryptedCardDetails.holderName,
                    postalCode = selectedPayment.encryptedCardDetails.postalCode
                )
            }
        }
    }

    @Parcelize
    @Serializable
    data class GooglePay(
        val googlePayToken: String
    ) : CompleteOrderPaymentMethod, Parcelable

    @Parcelize
    @Serializable
    data class SavedPaymentMethod(
        val id: String
    ) : CompleteOrderPaymentMethod, Parcelable

    /**
     * The conversion never sets paymentType, so converted temporary cards always carry the default
     * "scheme".
     */
    @Parcelize
    @Serializable
    data class TemporaryCard(
        val paymentType: String = "scheme",
        val encryptedCardNumber: String,
        val encryptedExpirationMonth: String,
        val encryptedExpirationYear: String,
        val encryptedSecurityCode: String,
        val holderName: String,
        val postalCode: String
    ) : CompleteOrderPaymentMethod, Parcelable
}
