/*
 * Holds a composable that renders the empty cart with a no-op callback.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable

@Suppress("unused")
var `lambda-86565882`: @Composable() () -> Unit = @Composable {
    EmptyCart({})
}
