package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

// Scrolling body of the receipt screen: stacks the header, the order details,
// an optional payment section and the footer in one column.
@Composable
fun ReceiptContent(
    isCancelOrder: Boolean,
    isFeedbackButtonVisible: Boolean,
    transaction: TransactionReceiptUiModel,
    onFeedbackClick: () -> Unit,
    onRequestReceiptClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding comes after verticalScroll, so the inset is added inside the scrolled
    // content and the footer can scroll clear of the navigation bar.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same isCancelOrder flag goes to the header and the footer, so both ends of the
        // receipt show the same cancelled state.
        ReceiptHeader(
            isCancelOrder = isCancelOrder,
            model = transaction,
        )
        OrderDetailsContainer(
            transaction = transaction,
        )
        // When showPaymentSection is false the payment block is not composed at all, so the footer
        // sits directly under the order details.
        if (transaction.showPaymentSection) {
            ReceiptPayment(
                model = transaction,
            )
        }
        ReceiptFooter(
            isCancelOrder = isCancelOrder,
            isFeedbackButtonVisible = isFeedbackButtonVisible,
            model = transaction,
            onFeedbackClick = onFeedbackClick,
            onRequestReceiptClick = onRequestReceiptClick,
        )
    }
}
