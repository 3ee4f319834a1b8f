/*
 * Tells the checkout view model its error dialog event was consumed.
 */
package com.melvilor.ui.checkout

internal class ShowErrorDialogConsumedRef(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onShowErrorDialogEventConsumed()
}
