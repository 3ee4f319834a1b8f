/*
 * Builds the payment details screen state from domain data. The companion factory copies the
 * balance, the preload settings and the has-payment-method flag. It also picks the selected
 * payment, preferring one the caller already chose over the domain's default card.
 */
package com.melvilor.ui.payment.models

import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.models.SelectedPayment
import com.melvilor.ui.checkout.models.PaymentMethodUiModel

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
        ): PaymentDetailsUiModel {
            // A non-null previous selection wins outright. Otherwise the default card, if any,
            // becomes a SavedCreditCard whose auto-reload flag mirrors preload. With neither, the
            // selection is null.
            val selectedPaymentToPass =
                previouslySelectedPaymentMethod ?: paymentDetailsDomainData.defaultCard?.let {
                    SelectedPayment.SavedCreditCard(
                        cardDetails = PaymentMethodUiModel.fromPaymentMethodDomainData(it),
                        defaultPaymentAutoReloadActive = paymentDetailsDomainData.preload
                    )
                }
            // Every other field is copied unchanged, so preload here is not pushed into a
            // previously selected payment's own flag.
            return PaymentDetailsUiModel(
                selectedPaymentMethod = selectedPaymentToPass,
                availableBalance = paymentDetailsDomainData.availableBalance,
                preload = paymentDetailsDomainData.preload,
                preloadReloadThresholdAmount = paymentDetailsDomainData.preloadReloadThresholdAmount,
                preloadValueAmount = paymentDetailsDomainData.preloadValueAmount,
                hasPaymentMethod = paymentDetailsDomainData.hasPaymentMethod
            )
        }
    }
}
