package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun OrderConfirmationHeaderPreview() {
    // Baseline state with no icon background, the countdown at zero and the default modifier.
    OrderConfirmationHeader(
        locationName = "Sample Store",
        emailAddress = "972862502912",
        address = "123 Example St\nAnytown, ST 00000",
        hasIconBg = false,
        countdownPercentage = 0,
        onUpdateLocationClicked = {},
    )
}

@Preview
@Composable
private fun OrderConfirmationHeaderWithModifierPreview() {
    // The top padding exercises the modifier parameter, which the first preview leaves at its
    // default.
    val modifier = Modifier.padding(top = 80.dp)

    OrderConfirmationHeader(
        locationName = "Sample Store",
        emailAddress = "972862502912",
        address = "123 Example St\nAnytown, ST 00000",
        hasIconBg = true,
        countdownPercentage = 45,
        onUpdateLocationClicked = {},
        modifier = modifier,
    )
}

@Preview
@Composable
private fun OrderConfirmationHeaderWithModifierAlternatePreview() {
    val modifier = Modifier.padding(top = 80.dp)

    // Differs from the previous preview only in hasIconBg and a countdown of 55 instead of 45, on
    // either side of 50.
    OrderConfirmationHeader(
        locationName = "Sample Store",
        emailAddress = "972862502912",
        address = "123 Example St\nAnytown, ST 00000",
        hasIconBg = false,
        countdownPercentage = 55,
        onUpdateLocationClicked = {},
        modifier = modifier,
    )
}
