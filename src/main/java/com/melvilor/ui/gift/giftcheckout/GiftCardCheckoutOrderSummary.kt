/*
 * Renders a gift card order summary: a heading, then one row with a label and the recipient on the
 * left and the amount on the right. Both strings are displayed as passed in, with no formatting
 * here. Test tags mark the whole block, the recipient and the amount so UI tests can find them.
 * Two previews render the same sample data in the default and night UI modes.
 */
package com.melvilor.ui.gift.giftcheckout

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun GiftCardCheckoutOrderSummary(
    recipient: String,
    amount: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the test tag is chained onto it, so tests find the tag
    // wherever the caller places or sizes the block.
    Column(
        modifier = modifier
            .testTag(ComposeTestTags.GiftCheckout.OrderSummary.ORDER_SUMMARY.identifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.order_details),
            style = ScootersTheme.typography.headlineSmallBold,
            color = ScootersTheme.colorScheme.onSurface,
        )
        Spacer(modifier = Modifier.height(24.dp))

        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In a Row, children without weight are measured first. weight(1F) then gives this
            // column only the width left after the spacer and the amount, so a long recipient
            // wraps here instead of pushing the amount aside.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.gift_card),
                    style = ScootersTheme.typography.bodyMediumRegular,
                    color = ScootersTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The recipient string is shown unchanged under the RECIPIENT_EMAIL tag.
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.GiftCheckout.OrderSummary.RECIPIENT_EMAIL.identifier),
                    text = recipient,
                    style = ScootersTheme.typography.bodySmallBold,
                    color = ScootersTheme.colorScheme.onBackgroundSecondary
                )
            }
            Spacer(modifier = Modifier.width(24.dp))
            // With softWrap = false the amount stays on one line. Because it is unweighted, it
            // keeps its full measured width before the left column gets the rest.
            Text(
                modifier = Modifier.testTag(ComposeTestTags.GiftCheckout.OrderSummary.ORDER_SUMMARY_AMOUNT.identifier),
                text = amount,
                style = ScootersTheme.typography.bodyMediumRegular,
                color = ScootersTheme.colorScheme.onBackground,
                softWrap = false
            )
        }
    }
}

@Preview(showBackground = true, name = "Order Summary")
@Composable
private fun GiftCardCheckoutOrderSummaryPreview() {
    ScootersTheme {
        GiftCardCheckoutOrderSummary(
            recipient = "jane.doe@mail.example",
            amount = "$100"
        )
    }
}

/**
 * The night preview uses the same sample data to check the theme's dark colours. Unlike the first
 * preview, it does not request showBackground.
 */
@Preview(name = "Order Summary (Night Mode)", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun GiftCardCheckoutOrderSummaryPreview2() {
    ScootersTheme {
        GiftCardCheckoutOrderSummary(
            recipient = "jane.doe@mail.example",
            amount = "$100"
        )
    }
}
