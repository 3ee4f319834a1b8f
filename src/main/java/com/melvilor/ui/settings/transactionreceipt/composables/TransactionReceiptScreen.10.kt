package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.orderconfirmation.composables.ReceiptActionButtons
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import kotlin.math.abs

/**
 * Bottom of the receipt: a divider, then the optional refund date, smiles earned and feedback or
 * receipt actions, in that order.
 */
@Composable
fun ReceiptFooter(
    isCancelOrder: Boolean,
    isFeedbackButtonVisible: Boolean,
    transaction: TransactionReceiptUiModel,
    onFeedbackClick: () -> Unit,
    onRequestReceiptClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // This thick divider separates the footer from the receipt body.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 8.dp,
            color = ScootersTheme.colorScheme.backgroundVariant,
        )
        // The refund date line appears only when refundedAt is set.
        if (transaction.refundedAt != null) {
            Text(
                text = stringResource(R.string.refunded_on_format, transaction.refundedAt),
                modifier =
                    Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag(
                            ComposeTestTags.TransactionReceipt.Text.REFUNDED_AT.identifier,
                        ),
                style = figtreeBodyMediumBold.copy(
                    color = ScootersTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // All three must hold. The flag, a non-null smilesEarned and a Completed status are needed
        // before the smiles section is shown.
        if (transaction.showSmilesEarned &&
            transaction.smilesEarned != null &&
            transaction.orderStatus is OrderStatus.Completed
        ) {
            // The smiles section always renders in the DEFAULT theme, whatever theme surrounds it.
            ScootersTheme(appTheme = AppTheme.DEFAULT) {
                SmilesEarnedSection(
                    smilesEarned = transaction.smilesEarned,
                    wasRefunded = transaction.refundedAt != null,
                )
            }
        }
        // Action buttons appear only when feedback is allowed. They are always enabled here, and
        // the label comes from requestReceiptButtonState.
        if (transaction.canReceiveFeedback) {
            ReceiptActionButtons(
                onFeedbackClick = onFeedbackClick,
                onRequestReceiptClick = onRequestReceiptClick,
                isEnabled = true,
                buttonText = stringResource(transaction.requestReceiptButtonState.buttonTextRes),
                isCancelOrder = isCancelOrder,
                isFeedbackButtonVisible = isFeedbackButtonVisible,
                modifier = Modifier.padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = 24.dp,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    bottom = 16.dp,
                ),
            )
        }
    }
}

// Formats a rounding amount in cents; negative amounts are shown as a refund.
private val Int.toRoundingCostText: String
    @Composable
    get() {
        // abs() drops the sign before formatting, so the sign is shown only through the refund
        // string. For example, -25 formats 25 cents and wraps it in receipt_refund_format, while
        // 25 is shown bare.
        val formatString = abs(this).centsToDollars().dollarsUiFormat()
        return if (this < 0) {
            stringResource(R.string.receipt_refund_format, formatString)
        } else {
            formatString
        }
    }

/**
 * Spoken counterpart of toRoundingCostText. Negative amounts use their own content-description
 * format rather than the visual refund wording.
 */
private val Int.toRoundingCostContentDescription: String
    @Composable
    get() {
        val formatString = abs(this).centsToDollars().dollarsUiFormat()
        return if (this < 0) {
            stringResource(R.string.negative_content_description_format, formatString)
        } else {
            formatString
        }
    }

@Composable
@PreviewLightDark
private fun ReceiptHeaderPreview() {
    ScootersTheme {
        ReceiptHeader(
            modifier = Modifier.wrapContentHeight(),
            receiptState =
                ReceiptState.Success(
                    transaction = MockTransactionData.mockTransactionResult.obscureGuestInfo(),
                    isCancelOrder = false,
                ),
            onAddressClick = {},
        )
    }
}

@Composable
@PreviewLightDark
private fun ReceiptContentPreview() {
    ScootersTheme {
        ReceiptContent(
            onTabClick = {},
            receiptState =
                ReceiptState.Success(
                    transaction = MockTransactionData.mockTransactionResult.obscureGuestInfo(),
                    isCancelOrder = false,
                ),
            onAddressClick = {},
            onFeedbackClick = {},
            onRequestReceiptClick = {},
            isFeedbackButtonVisible = true,
            canReceiveFeedback = true,
        )
    }
}
