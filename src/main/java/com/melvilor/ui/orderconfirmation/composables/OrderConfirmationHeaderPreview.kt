/*
 * Three Compose previews render OrderConfirmationHeader with the same name, order number and
 * two-line pickup address. They differ only in the cancel flag, the Smiles count and whether a
 * top-padding modifier is passed. Every get-directions handler is an empty lambda, so tapping it
 * in the preview does nothing.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun OrderConfirmationHeaderPreview() {
    // Baseline state: not a cancel order, zero Smiles earned and the default modifier.
    OrderConfirmationHeader(
        firstName = "Sample Store",
        orderNumber = "972862502912",
        pickupAddress = "123 Example St\nAnytown, ST 00000",
        isCancelOrder = false,
        smilesEarned = 0,
        onGetDirectionsClick = {},
    )
}

@Preview
@Composable
private fun OrderConfirmationHeaderWithModifierPreview() {
    // The 80 dp top padding pushes the header down inside the preview frame, so the
    // caller-supplied modifier is visibly applied.
    val modifier = Modifier.padding(top = 80.dp)

    OrderConfirmationHeader(
        firstName = "Sample Store",
        orderNumber = "972862502912",
        pickupAddress = "123 Example St\nAnytown, ST 00000",
        isCancelOrder = true,
        smilesEarned = 45,
        onGetDirectionsClick = {},
        modifier = modifier,
    )
}

@Preview
@Composable
private fun OrderConfirmationHeaderWithModifierAlternatePreview() {
    val modifier = Modifier.padding(top = 80.dp)

    // Differs from the previous preview only in isCancelOrder and 55 Smiles instead of 45.
    OrderConfirmationHeader(
        firstName = "Sample Store",
        orderNumber = "972862502912",
        pickupAddress = "123 Example St\nAnytown, ST 00000",
        isCancelOrder = false,
        smilesEarned = 55,
        onGetDirectionsClick = {},
        modifier = modifier,
    )
}
