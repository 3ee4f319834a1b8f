/*
 * Models the rows of a payment-method list. Each saved card becomes a PaymentMethodUiModel built
 * from domain data, and AddPaymentUiModel is a single data-free entry. The sealed parent lets a
 * when over rows be exhaustive.
 */
package com.melvilor.ui.settings.paymentmethods.models

import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.network.models.CreditCardType
import kotlinx.serialization.Serializable

sealed class PaymentMethodRecyclerItem {
    @Serializable
    data class PaymentMethodUiModel(
        val id: String,
        val creditCard: CreditCardType,
        val description: String,
        val default: Boolean,
        val expirationDate: String,
    ) : PaymentMethodRecyclerItem() {

        companion object {
            /**
             * The description joins the card type's display name and the last four digits with a
             * space, so "Visa" and "4242" give "Visa 4242". The other fields are copied unchanged.
             */
            fun fromPaymentMethod(paymentMethodDomainData: PaymentMethodDomainData): PaymentMethodUiModel =
                PaymentMethodUiModel(
                    paymentMethodDomainData.id,
                    paymentMethodDomainData.creditCardType,
                    "${paymentMethodDomainData.creditCardType.displayName} ${paymentMethodDomainData.lastFour}",
                    paymentMethodDomainData.default,
                    paymentMethodDomainData.expirationDate
                )
        }
    }

    object AddPaymentUiModel : PaymentMethodRecyclerItem()
}
