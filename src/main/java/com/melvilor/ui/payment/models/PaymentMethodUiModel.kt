/*
 * Parcelable card model for payment UI, built by two companion factories: one from a list option
 * item and one from domain data. Both split a slash-separated expiration date the same way and
 * copy the remaining fields directly.
 */
package com.melvilor.ui.payment.models

import android.os.Parcelable
import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.network.models.CreditCardType
import com.melvilor.ui.paymentoptions.models.PaymentOptionRecyclerItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodUiModel(
    val isDefault: Boolean,
    val expirationMonth: String,
    val expirationYear: String,
    val id: String,
    val lastFour: String,
    val type: CreditCardType
) :
    Parcelable {

    companion object {
        fun fromPaymentOptionUiModel(paymentOptionUiModel: PaymentOptionRecyclerItem.PaymentOptionUiModel): PaymentMethodUiModel {
            return paymentOptionUiModel.run {
                // Month is the text before the first slash and year is the last two characters
                // after the last slash, so "07/2027" gives "07" and "27". A date with no slash
                // gives the whole string as the month and its last two characters as the year.
                PaymentMethodUiModel(
                    isDefault = default,
                    expirationMonth = expirationDate.split("/").first(),
                    expirationYear = expirationDate.split("/").last().takeLast(2),
                    id = id,
                    lastFour = lastFour,
                    type = creditCard
                )
            }
        }

        fun fromPaymentMethodDomainData(paymentMethodDomainData: PaymentMethodDomainData): PaymentMethodUiModel {
            return paymentMethodDomainData.run {
                // Parsing matches the option-item factory, so a change to the expiration format
                // must be made in both.
                PaymentMethodUiModel(
                    isDefault = default,
                    expirationMonth = expirationDate.split("/").first(),
                    expirationYear = expirationDate.split("/").last().takeLast(2),
                    id = id,
                    lastFour = lastFour,
                    type = creditCardType
                )
            }
        }
    }
}
