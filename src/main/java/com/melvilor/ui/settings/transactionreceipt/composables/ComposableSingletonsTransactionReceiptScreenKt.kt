/*
 * Holds stored composable lambdas that render the receipt header, footer and content from one
 * shared mock model. The cancelled variants copy the mock and replace only orderStatus with
 * OrderStatus.Cancelled, so every other field stays as in the mock.
 */
package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import com.melvilor.ui.settings.transactionreceipt.models.mocks.transactionReceiptUiModelMock

object ComposableSingletonsTransactionReceiptScreenKt {
    internal val receiptHeaderPreview: @Composable () -> Unit = { ReceiptHeader(true, transactionReceiptUiModelMock) }

    /**
     * Both trailing lambdas are no-ops, so clicks in this footer do nothing.
     */
    internal val receiptFooterPreview: @Composable () -> Unit = { ReceiptFooter(true, true, transactionReceiptUiModelMock, {}, {}) }

    /**
     * Unlike receiptContentWithMock, this sets the first flag to true as well as giving the order
     * a cancelled status.
     */
    internal val receiptContentCancelledPreview: @Composable () -> Unit = {
        ReceiptContent(
            true, true,
            transactionReceiptUiModelMock.copy(
                orderStatus = OrderStatus.Cancelled("Cancelled on April 10, 2023"),
            ),
            {}, {},
        )
    }

    /**
     * Passes exactly the arguments of receiptContentCancelledPreview, but to ReceiptFooter instead
     * of ReceiptContent.
     */
    internal val receiptFooterCancelledPreview: @Composable () -> Unit = {
        ReceiptFooter(
            true, true,
            transactionReceiptUiModelMock.copy(
                orderStatus = OrderStatus.Cancelled("Cancelled on April 10, 2023"),
            ),
            {}, {},
        )
    }

    /**
     * Named arguments show the positional booleans elsewhere are isCancelOrder and
     * isFeedbackButtonVisible; the two empty lambdas ignore feedback and receipt clicks.
     */
    internal val receiptContentWithMock: @Composable () -> Unit = {
        ReceiptContent(
            isCancelOrder = false,
            isFeedbackButtonVisible = true,
            transaction = transactionReceiptUiModelMock,
            onFeedbackClick = {},
            onRequestReceiptClick = {},
        )
    }
}
