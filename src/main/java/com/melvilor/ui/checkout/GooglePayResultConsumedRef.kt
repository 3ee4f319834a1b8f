/*
 * Calls the main view model's Google Pay result consumed handler on each call.
 */
package com.melvilor.ui.checkout

import com.melvilor.ui.main.MainViewModel

internal class GooglePayResultConsumedRef(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() =
        viewModel.onGooglePayActivityResultEventConsumed()
}
