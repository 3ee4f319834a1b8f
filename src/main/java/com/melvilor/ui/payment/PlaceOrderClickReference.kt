package com.melvilor.ui.payment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound callable that, when invoked, calls handlePlaceOrderClick on the PaymentViewModel it holds
 * as its receiver, with no arguments.
 */
private class PlaceOrderClickReference(viewModel: PaymentViewModel) : () -> Any?, FunctionReferenceImpl(
    0,
    viewModel,
    PaymentViewModel::class.java,
    "handlePlaceOrderClick",
    "handlePlaceOrderClick()V",
    0
) {
    override fun invoke() {
        (boundReceiver as PaymentViewModel).handlePlaceOrderClick()
    }
}
