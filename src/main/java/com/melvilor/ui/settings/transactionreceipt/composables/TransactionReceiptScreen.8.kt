package com.melvilor.ui.settings.transactionreceipt.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ReceiptRowColors
import com.melvilor.ui.common.composables.ReceiptRow
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel

@Composable
fun RewardLineItem(transaction: TransactionReceiptUiModel, modifier: Modifier = Modifier) {
    // The count shown is the number of rewards, not something read from rewardsAmount. An empty
    // list shows "0" under the header with no titles.
    val quantity = transaction.rewards.size
    // Top alignment keeps the count and the amount level with the header line as titles make the
    // row taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 0.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 24.dp,
            )
            // Read the whole row as one accessibility node
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = quantity.toString(),
            style = figtreeBodyMediumBold.copy(
                color = ScootersTheme.colorScheme.onSecondaryContainer,
            ),
            modifier = Modifier.testTag(ComposeTestTags.TransactionReceipt.Text.REWARDS_SIZE.identifier)
        )
        // Padding on a Spacer with no size of its own makes it 8dp wide, 4dp on each side. This is
        // the gap between the count and the text column.
        Spacer(modifier = Modifier.padding(vertical = 0.dp, horizontal = 4.dp))
        // weight(1f) lets the column take all width left over, which keeps the amount pinned to
        // the end edge. The 24dp end padding stops long titles from running into the amount.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 24.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.reward_applied),
                style = figtreeBodyMediumBold.copy(
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                ),
                modifier = Modifier
                    .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_APPLIED.identifier)
            )
            // Each reward adds one title line, in list order, so duplicate titles appear once per
            // entry.
            transaction.rewards.forEach { listItem ->
                Text(
                    text = listItem.title,
                    style = figtreeLabelSmallBold.copy(
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                    ),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_TITLE.identifier)
                )
            }
        }
        Text(
            text = transaction.rewardsAmount,
            modifier = Modifier
                .testTag(ComposeTestTags.TransactionReceipt.Text.REWARD_AMOUNT.identifier),
            style = figtreeBodyMediumBold.copy(
                color = ScootersTheme.colorScheme.onSecondaryContainer,
            )
        )
    }
}

/**
 * Label and value both use onSurface, and the value is set in bodyMediumRegular. A null
 * valueContentDescription is passed through to ReceiptRow as it is.
 */
@Composable
private fun PartialPaymentDueRow(
    label: String,
    value: String,
    labelTestTag: String,
    valueTestTag: String,
    modifier: Modifier = Modifier,
    valueContentDescription: String? = null
) {
    ReceiptRow(
        label = label,
        value = value,
        modifier = modifier,
        colors = ReceiptRowColors(
            labelColor = ScootersTheme.colorScheme.onSurface,
            valueColor = ScootersTheme.colorScheme.onSurface
        ),
        valueTextStyle = ScootersTheme.typography.bodyMediumRegular,
        valueContentDescription = valueContentDescription,
        labelTestTag = labelTestTag,
        valueTestTag = valueTestTag
    )
}
