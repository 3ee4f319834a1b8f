/*
 * Forwards each call to the checkout view model's Google Pay error handler.
 */
package com.melvilor.ui.checkout

internal class HandleGooglePayErrorRef(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.handleGooglePayError()
}
