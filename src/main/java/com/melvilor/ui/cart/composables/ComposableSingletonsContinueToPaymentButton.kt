/*
 * Holds a composable that renders an enabled payment button with a no-op callback.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable

@Suppress("unused")
var `lambda-212143066`: @Composable() () -> Unit = @Composable {
    ContinueToPaymentButton(enabled = true, {})
}
