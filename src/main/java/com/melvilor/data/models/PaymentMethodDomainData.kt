/*
 * Converts the network PaymentMethodDto into a Parcelable domain value. Through @Parcelize it can
 * be carried in a Bundle or as a navigation argument.
 */
package com.melvilor.data.models

import android.os.Parcelable
import com.melvilor.network.models.CreditCardType
import com.melvilor.network.models.PaymentMethodDto
import kotlinx.parcelize.Parcelize

/**
 * A saved card; expirationDate keeps the backend's "MM/yyyy" form.
 */
@Parcelize
data class PaymentMethodDomainData(
    val default: Boolean,
    val expirationDate: String,
    val description: String,
    val id: String,
    val lastFour: String,
    val creditCardType: CreditCardType,
) : Parcelable {
    companion object {
        /**
         * Copies every field one to one, and only the DTO's type is renamed, to creditCardType.
         * The expirationDate and lastFour strings are not checked or reformatted, so they stay
         * exactly as the backend sent them.
         */
        fun fromPaymentMethodDto(paymentMethodDto: PaymentMethodDto): PaymentMethodDomainData =
            PaymentMethodDomainData(
                default = paymentMethodDto.default,
                expirationDate = paymentMethodDto.expirationDate,
                description = paymentMethodDto.description,
                id = paymentMethodDto.id,
                lastFour = paymentMethodDto.lastFour,
                creditCardType = paymentMethodDto.type,
            )
    }
}
