/*
 * Converts a stored payment method into a serializable UI model for a payment options list,
 * copying its card fields, building a display label and marking whether it is the selected card.
 */
package com.melvilor.ui.paymentoptions.models

import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.network.models.CreditCardType
import kotlinx.serialization.Serializable

@Serializable
data class PaymentOptionUiModel(
    val id: String,
    val creditCard: CreditCardType,
    val description: String,
    val default: Boolean,
    val expirationDate: String,
    val lastFour: String,
    val isSelected: Boolean
) {
    companion object {
        /**
         * isSelected is true only when the ids match exactly, so a null selectedCreditCardId
         * leaves every option unselected; the description is the card type's displayName, one
         * space, then lastFour.
         */
        fun fromPaymentMethod(
            paymentMethodDomainData: PaymentMethodDomainData,
            selectedCreditCardId: String?
        ) = PaymentOptionUiModel(
            id = paymentMethodDomainData.id,
            creditCard = paymentMethodDomainData.creditCardType,
            description = "${paymentMethodDomainData.creditCardType.displayName} ${paymentMethodDomainData.lastFour}",
            default = paymentMethodDomainData.default,
            expirationDate = paymentMethodDomainData.expirationDate,
            lastFour = paymentMethodDomainData.lastFour,
            isSelected = paymentMethodDomainData.id == selectedCreditCardId
        )
    }
}
