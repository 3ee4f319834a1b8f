/*
 * Holds a composable that renders the location banner with a sample name, a two-line address,
 * editing enabled and callbacks ignored.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable

@Suppress("unused")
var `lambda-1957459676`: @Composable() () -> Unit = @Composable {
    LocationBanner(
        locationName = "Elm St",
        locationAddress = "123 Elm St\nSampletown XX 00000",
        editLocationButtonEnabled = true,
        {},
        {}
    )
}
