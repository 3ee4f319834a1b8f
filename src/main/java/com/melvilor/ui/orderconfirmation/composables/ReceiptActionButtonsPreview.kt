/*
 * Three previews of ReceiptActionButtons, all for a cancel order with the same button label and
 * no-op click handlers. They differ in whether the receipt request is enabled and whether feedback
 * visibility is passed explicitly.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ReceiptActionButtonsPreview() {
    // The receipt request is disabled here.
    ReceiptActionButtons(
        receiptRequestEnabled = false,
        isCancelOrder = true,
        isFeedbackButtonVisible = false,
        receiptRequestButtonText = "Request Email Receipt",
        onFeedbackButtonClick = {},
        onRequestReceiptClick = {}
    )
}

@Preview
@Composable
private fun ReceiptActionButtonsEnabledPreview() {
    // Same as the disabled preview except that receiptRequestEnabled is true, so both states of
    // the request button can be compared side by side.
    ReceiptActionButtons(
        receiptRequestEnabled = true,
        isCancelOrder = true,
        isFeedbackButtonVisible = false,
        receiptRequestButtonText = "Request Email Receipt",
        onFeedbackButtonClick = {},
        onRequestReceiptClick = {}
    )
}

@Preview
@Composable
private fun ReceiptActionButtonsAlternatePreview() {
    // Unlike the other two previews, isFeedbackButtonVisible is not passed, so its default applies.
    ReceiptActionButtons(
        receiptRequestEnabled = true,
        isCancelOrder = true,
        receiptRequestButtonText = "Request Email Receipt",
        onFeedbackButtonClick = {},
        onRequestReceiptClick = {}
    )
}
