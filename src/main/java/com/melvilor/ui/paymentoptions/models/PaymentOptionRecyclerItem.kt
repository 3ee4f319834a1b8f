/*
 * Models the rows of a payment-option list: one row for each stored payment method, mapped from
 * domain data, plus a single add-payment row. Because the class is sealed, a when over items can
 * cover both kinds of row.
 */
package com.melvilor.ui.paymentoptions.models

import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.network.models.CreditCardType
import kotlinx.serialization.Serializable

sealed class PaymentOptionRecyclerItem {

    @Serializable
    data class PaymentOptionUiModel(
        val id: String,
        val creditCard: CreditCardType,
        val description: String,
        val default: Boolean,
        val expirationDate: String,
        val lastFour: String,
        val isSelected: Boolean
    ) : PaymentOptionRecyclerItem() {
        companion object {
            /**
             * Joins the card type's display name and the last four digits with a space, so "Visa"
             * and "1234" give "Visa 1234".
             */
            fun fromPaymentMethod(paymentMethodDomainData: PaymentMethodDomainData): PaymentOptionUiModel {
                // The default payment method starts out selected.
                return PaymentOptionUiModel(
                    paymentMethodDomainData.id,
                    paymentMethodDomainData.creditCardType,
                    paymentMethodDomainData.creditCardType.displayName + " " + paymentMethodDomainData.lastFour,
                    paymentMethodDomainData.default,
                    paymentMethodDomainData.expirationDate,
                    paymentMethodDomainData.lastFour,
                    paymentMethodDomainData.default
                )
            }
        }
    }

    /**
     * Holds no data, so one shared instance stands for every add-payment row.
     */
    object AddPaymentUiModel : PaymentOptionRecyclerItem()
}
