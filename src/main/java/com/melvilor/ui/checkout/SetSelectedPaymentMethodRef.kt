/*
 * Passes each given payment method to the checkout view model as the selected one.
 */
package com.melvilor.ui.checkout

import com.melvilor.ui.checkout.models.PaymentMethod

internal class SetSelectedPaymentMethodRef(
    private val viewModel: CheckoutViewModel,
) : (PaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod) { viewModel.setSelectedPaymentMethod(paymentMethod) }
}
