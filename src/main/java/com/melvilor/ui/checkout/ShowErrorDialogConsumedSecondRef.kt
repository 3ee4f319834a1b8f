/*
 * Same call as ShowErrorDialogConsumedRef, held as a separate instance.
 */
package com.melvilor.ui.checkout

internal class ShowErrorDialogConsumedSecondRef(
    private val viewModel: CheckoutViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onShowErrorDialogEventConsumed()
}
