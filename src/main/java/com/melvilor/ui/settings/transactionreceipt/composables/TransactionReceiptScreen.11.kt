package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Identical to CanceledOrderReceiptFooterPreview except the first argument is false here, so the
 * two footers can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun ReceiptFooterPreview() = ScootersTheme {
    // Empty lambdas only satisfy the callback parameters, so interactions in the preview do
    // nothing.
    ReceiptFooter(
        false,
        false,
        previewTransactionReceiptUiModel,
        {},
        {}
    )
}

@Preview(showBackground = true)
@Composable
private fun CanceledOrderReceiptContentPreview() = ScootersTheme {
    ReceiptContent(
        true,
        false,
        previewTransactionReceiptUiModel,
        {},
        {}
    )
}

@Preview(showBackground = true)
@Composable
private fun CanceledOrderReceiptFooterPreview() = ScootersTheme {
    ReceiptFooter(
        true,
        false,
        previewTransactionReceiptUiModel,
        {},
        {}
    )
}
