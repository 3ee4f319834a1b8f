package com.melvilor.ui.payment

/**
 * Body of the coroutine launched when a new payment method is handled: reloads the payment details.
 */
internal suspend fun PaymentViewModel.handleNewPaymentMethodCoroutine() {
    // Only reloads through getPaymentDetails; no other state changes here.
    getPaymentDetails()
}
