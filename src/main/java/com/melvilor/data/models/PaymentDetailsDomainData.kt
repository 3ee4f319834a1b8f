/*
 * Parcelable domain model of payment details, built from the network PaymentDetailsDto. It copies
 * each field across and converts the optional default card.
 */
package com.melvilor.data.models

import android.os.Parcelable

import com.melvilor.network.models.PaymentDetailsDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from these constructor properties.
 */
@Parcelize
data class PaymentDetailsDomainData(
    val defaultCard: PaymentMethodDomainData?,
    val availableBalance: Int,
    val preload: Boolean,
    val preloadReloadThresholdAmount: Int,
    val preloadValueAmount: Int,
    val hasPaymentMethod: Boolean
) :
    Parcelable {
    companion object {

        fun fromPaymentDetailsDto(paymentDetailsDto: PaymentDetailsDto): PaymentDetailsDomainData =
            PaymentDetailsDomainData(
                defaultCard = paymentDetailsDto.defaultCard?.let {
                    // Runs only when the DTO has a default card, so a missing card stays null.
                    PaymentMethodDomainData.fromPaymentMethodDto(it)
                },
                availableBalance = paymentDetailsDto.availableBalance,
                preload = paymentDetailsDto.preload,
                preloadReloadThresholdAmount = paymentDetailsDto.preloadReloadThresholdAmount,
                preloadValueAmount = paymentDetailsDto.preloadValueAmount,
                hasPaymentMethod = paymentDetailsDto.hasPaymentMethod
            )
    }
}
