package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ReceiptActionButtonsPreview() {
    // isEnabled is not passed here, so this preview shows that parameter's default.
    ReceiptActionButtons(
        isReceiptRequestLoading = true,
        isReceiptRequested = false,
        emailAddress = "Request Email Receipt",
        onClearPressed = {},
        onMainButtonClicked = {}
    )
}

@Preview
@Composable
private fun ReceiptActionButtonsEnabledPreview() {
    ReceiptActionButtons(
        isEnabled = true,
        isReceiptRequestLoading = true,
        isReceiptRequested = false,
        emailAddress = "Request Email Receipt",
        onClearPressed = {},
        onMainButtonClicked = {}
    )
}

@Preview
@Composable
private fun ReceiptActionButtonsAlternatePreview() {
    // Unlike the other two previews, isReceiptRequested is not passed, so its default applies.
    ReceiptActionButtons(
        isEnabled = true,
        isReceiptRequestLoading = true,
        emailAddress = "Request Email Receipt",
        onClearPressed = {},
        onMainButtonClicked = {}
    )
}
