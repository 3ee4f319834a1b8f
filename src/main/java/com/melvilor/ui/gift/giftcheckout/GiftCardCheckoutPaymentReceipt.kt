/*
 * Renders the gift card checkout receipt: a centered uppercase heading, then subtotal and taxes
 * rows, a gap, and a total row. All three amounts arrive as already-formatted strings and the
 * composable does no arithmetic, so the caller must keep total consistent with subtotal and taxes.
 */
package com.melvilor.ui.gift.giftcheckout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import com.melvilor.ui.common.composables.PartialPaymentDueRow
import com.melvilor.ui.common.composables.TotalPaymentDueRow
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun GiftCardCheckoutPaymentReceipt(
    subtotal: String,
    taxes: String,
    total: String,
    modifier: Modifier = Modifier
) {
    // The section test tag goes on the caller's modifier so tests can find the whole receipt,
    // while the subtotal and total values carry their own tags.
    Column(
        modifier = modifier.testTag(ComposeTestTags.GiftCheckout.Receipt.RECEIPT_SECTION.identifier)
    ) {
        // Kotlin's uppercase() is locale-invariant, so the heading's casing does not change with
        // the device locale.
        Text(
            text = stringResource(R.string.receipt).uppercase(),
            style = ScootersTheme.typography.labelMediumRegular,
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The two 16dp spacers set the heading apart from the partial rows, and the partial rows
        // apart from the total.
        Spacer(modifier = Modifier.height(16.dp))
        PartialPaymentDueRow(
            label = stringResource(R.string.subtotal),
            value = subtotal,
            valueTestTag = ComposeTestTags.GiftCheckout.Receipt.SUBTOTAL.identifier
        )
        PartialPaymentDueRow(
            label = stringResource(R.string.taxes),
            value = taxes
        )
        Spacer(modifier = Modifier.height(16.dp))
        TotalPaymentDueRow(
            label = stringResource(R.string.total),
            value = total,
            valueTestTag = ComposeTestTags.GiftCheckout.Receipt.TOTAL_PRICE.identifier
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GiftCardCheckoutPaymentReceiptPreview() {
    ScootersTheme {
        // The preview amounts follow the expected relation, where the total is the subtotal plus
        // taxes: 100.00 + 10.00 = 110.00.
        GiftCardCheckoutPaymentReceipt(
            subtotal = "$100.00",
            taxes = "$10.00",
            total = "$110.00"
        )
    }
}
