/*
 * Renders a transaction receipt section with the number of smiles earned, styled differently
 * depending on whether the transaction was refunded. SmilesEarnedSection puts an icon, a label and
 * a pluralized count in one row, and adds a centred note below only for non-refunded receipts. Two
 * previews render the same count of 600 in each state.
 */
package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.format

@Composable
fun SmilesEarnedSection(
    smilesEarned: Int,
    wasRefunded: Boolean,
    modifier: Modifier = Modifier
) {
    // A refunded receipt starts 4dp lower (20dp versus 16dp), and the same flag later switches the
    // count colour and hides the note.
    val topPadding = if (wasRefunded) 20.dp else 16.dp

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = topPadding,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault
            )
            // Read the whole section as a single accessibility element
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FlowRow moves children onto a new line when the width runs out, so on narrow screens the
        // count can drop below the label instead of being clipped.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center

        ) {
            // A null content description keeps the decorative icon out of the merged accessibility
            // text, so only the label and count are announced.
            Icon(
                painter = painterResource(R.drawable.ic_rewards_state_default),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(18.dp),
                tint = ScootersTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(ComposeTestTags.TransactionReceipt.Text.EARNED_SMILES.identifier),
                text = stringResource(R.string.smiles_earned),
                style = ScootersTheme.typography.bodyMediumRegular
            )
            // The weighted spacer takes the leftover width of the line, pushing the count to the
            // end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The raw smilesEarned picks the plural form, and the formatted value fills the
            // placeholder; for 600, English resolves the "other" quantity. A refunded count uses
            // the outline colour instead of primary.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(ComposeTestTags.TransactionReceipt.Text.EARNED_SMILES_QUANTITY.identifier),
                text = pluralStringResource(id = R.plurals.added_smiles_count_format, smilesEarned, smilesEarned.format()),
                style = ScootersTheme.typography.bodyMediumBold,
                color = if (wasRefunded) ScootersTheme.colorScheme.outline else ScootersTheme.colorScheme.primary
            )
        }
        // The note and its 12dp gap exist only for non-refunded receipts, so a refunded section
        // ends right after the row.
        if (!wasRefunded) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.smiles_may_take_few_minutes),
                style = ScootersTheme.typography.bodySmallRegular,
                color = ScootersTheme.colorScheme.onBackgroundSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
private fun SmilesEarnedNotRefundedSectionPreview() {
    ScootersTheme {
        // Positional arguments pass smilesEarned = 600 and wasRefunded = false, which shows the
        // primary-coloured count and the note.
        SmilesEarnedSection(
            600,
            false
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
private fun SmilesEarnedRefundedSectionPreview() {
    ScootersTheme {
        // The same count with wasRefunded = true shows the outline colour, the larger top padding
        // and no note.
        SmilesEarnedSection(
            600,
            true
        )
    }
}
