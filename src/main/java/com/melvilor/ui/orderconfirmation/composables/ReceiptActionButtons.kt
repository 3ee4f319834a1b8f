/*
 * Renders the action area of an order confirmation: an optional feedback button stacked above a
 * receipt-request button, centred in a full-width column. The composable keeps no state; click
 * callbacks, the receipt button's enabled flag and its label all come from the caller. Two flags
 * choose the content and width, and the three previews cover feedback shown, feedback hidden, and
 * feedback shown with isCancelOrder set to false.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.addModifierIf

/**
 * With only the four required arguments, isCancelOrder is true and isFeedbackButtonVisible is
 * false, so just the receipt button appears and its fillMaxWidth is skipped.
 */
@Composable
fun ReceiptActionButtons(
    onFeedbackButtonClick: () -> Unit,
    onRequestReceiptClick: () -> Unit,
    receiptRequestEnabled: Boolean,
    receiptRequestButtonText: String,
    modifier: Modifier = Modifier,
    isCancelOrder: Boolean = true,
    isFeedbackButtonVisible: Boolean = false,
) {
    // Buttons span the full width except on a cancelled order.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The feedback button and its spacer share this branch, so hiding feedback also removes
        // the gap above the receipt button.
        if (isFeedbackButtonVisible) {
            // The condition given to addModifierIf is isCancelOrder.not(), so the default
            // isCancelOrder = true yields false. The solid onSecondaryContainer brush replaces the
            // primary button's default container.
            PrimaryButton(
                modifier = Modifier
                    .addModifierIf(condition = isCancelOrder.not()) { Modifier.fillMaxWidth() }
                    .align(Alignment.CenterHorizontally)
                    .testTag(ComposeTestTags.OrderConfirmation.Button.GIVE_FEEDBACK.identifier),
                onClick = onFeedbackButtonClick,
                text = stringResource(R.string.give_us_feedback),
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.onSecondaryContainer),
                ),
            )
            // This 16dp gap only ever separates the two buttons and never trails the receipt
            // button.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // This button is emitted in every case; its disabled colours are taken from the theme so a
        // disabled receipt request keeps themed content and border colours.
        SecondaryButton(
            modifier = Modifier
                .addModifierIf(condition = isCancelOrder.not()) { Modifier.fillMaxWidth() }
                .align(Alignment.CenterHorizontally)
                .testTag(ComposeTestTags.OrderConfirmation.Button.REQUEST_RECEIPT.identifier),
            onClick = onRequestReceiptClick,
            text = receiptRequestButtonText,
            enabled = receiptRequestEnabled,
            colors = SecondaryButtonDefaults.colors(
                disabledContentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                disabledBorderColor = ScootersTheme.colorScheme.outlineSecondary,
            ),
        )
    }
}

@Preview
@Composable
private fun RequestReceiptButtonPreview() {
    ScootersTheme {
        // An empty label is passed, so this preview shows only the button shape; isCancelOrder
        // stays at its default true.
        ReceiptActionButtons(
            onFeedbackButtonClick = {},
            onRequestReceiptClick = {},
            receiptRequestEnabled = true,
            receiptRequestButtonText = "",
            isFeedbackButtonVisible = true,
        )
    }
}

@Preview
@Composable
private fun ReceiptActionButtonsPreview() {
    ScootersTheme {
        ReceiptActionButtons(
            onFeedbackButtonClick = {},
            onRequestReceiptClick = {},
            receiptRequestEnabled = true,
            receiptRequestButtonText = "",
            isFeedbackButtonVisible = false,
        )
    }
}

@Preview
@Composable
private fun ReceiptActionButtonsCancelOrderPreview() {
    ScootersTheme {
        // isCancelOrder = false makes the addModifierIf condition true for both buttons.
        ReceiptActionButtons(
            onFeedbackButtonClick = {},
            onRequestReceiptClick = {},
            receiptRequestEnabled = true,
            receiptRequestButtonText = "",
            isCancelOrder = false,
            isFeedbackButtonVisible = true,
        )
    }
}
