/*
 * Builds the payment details display model from domain data and decides which payment method
 * starts out selected, copying the other balance and preload fields unchanged.
 */
package com.melvilor.ui.checkout.models

import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.models.SelectedPayment

data class PaymentDetailsUiModel(
    val selectedPaymentMethod: SelectedPayment?,
    val availableBalance: Int,
    val preload: Boolean,
    val preloadReloadThresholdAmount: Int,
    val preloadValueAmount: Int,
    val hasPaymentMethod: Boolean
) {
    companion object {
        fun fromPaymentDetailsDomainData(
            paymentDetailsDomainData: PaymentDetailsDomainData,
            previouslySelectedPaymentMethod: SelectedPayment? = null
        ) =
            with(paymentDetailsDomainData) {
                // A previously selected method wins. Otherwise the default card is wrapped as a
                // saved credit card carrying the preload flag, and with neither present the
                // selection is null.
                PaymentDetailsUiModel(
                    previouslySelectedPaymentMethod ?: defaultCard?.let {
                        SelectedPayment.SavedCreditCard(
                            PaymentMethodUiModel.fromPaymentMethodDomainData(it),
                            preload
                        )
                    },
                    availableBalance,
                    preload,
                    preloadReloadThresholdAmount,
                    preloadValueAmount,
                    hasPaymentMethod
                )
            }
    }
}
