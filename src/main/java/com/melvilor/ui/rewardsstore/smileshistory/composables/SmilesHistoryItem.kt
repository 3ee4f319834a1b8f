/*
 * Draws one entry of the smiles history list in Jetpack Compose, with its wording, colours and
 * icon tint chosen by the selected filter. The styled strings are built first. They then feed a
 * FlowRow that puts the amount and optional description at one end and the date and time at the
 * other. A rounded banner below appears only for a reverted item viewed under the redeemed filter.
 * For accessibility the whole entry merges into one node, and the visible date and time texts are
 * hidden in favour of one spoken sentence. Previews render a mock item under each filter, without
 * a description, and in the reverted state.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter.SMILES_EARNED
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter.SMILES_REDEEMED
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.smileshistory.models.mocks.smilesHistoryItemEarnedMock
import com.melvilor.utils.appendSpace

/**
 * Needs the experimental layout opt-in because FlowRow is used twice; every branch on
 * selectedFilter is a `when` over its two values, so the compiler demands each one be handled.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SmilesHistoryItem(
    item: SmilesHistoryListItem.SmilesHistoryItem,
    selectedFilter: SmilesHistoryFilter,
    modifier: Modifier = Modifier,
) {
    // Joins a bold count and a regular verb into one Text, so both parts wrap and align as a
    // single line. For example, 40 earned smiles become the bold `smiles_format` result for 40,
    // then the regular `earned` string.
    val amountWithPrefix = buildAnnotatedString {
        withStyle(
            ScootersTheme.typography.bodyMediumBold.toSpanStyle(),
        ) {
            append(stringResource(id = R.string.smiles_format, item.smileCount))
            // The separating space is appended inside the bold span, so the regular span starts
            // right after it with no extra spacing logic.
            appendSpace()
        }
        withStyle(
            ScootersTheme.typography.bodyMediumRegular.toSpanStyle(),
        ) {
            append(
                stringResource(
                    when (selectedFilter) {
                        SMILES_EARNED -> R.string.earned
                        SMILES_REDEEMED -> R.string.redeemed
                    },
                ),
            )
        }
    }

    // Stays null unless both conditions hold, and that null is what hides the banner further down.
    // An earned item flagged as reverted therefore shows no banner.
    val smilesRevertedCount = if (selectedFilter == SMILES_REDEEMED && item.isReverted) {
        buildAnnotatedString {
            withStyle(
                ScootersTheme.typography.bodyMediumBold.toSpanStyle(),
            ) {
                // The count is passed twice: once to pick the plural form and once to fill the
                // format placeholder.
                append(
                    pluralStringResource(
                        id = R.plurals.smiles_count_format,
                        count = item.smileCount,
                        item.smileCount,
                    ),
                )
                appendSpace()
            }
            withStyle(
                ScootersTheme.typography.bodyMediumRegular.toSpanStyle(),
            ) {
                append(stringResource(id = R.string.reverted))
            }
        }
    } else {
        null
    }

    // This sentence is never drawn; it only becomes the content description of the date column, so
    // the date and time are read aloud as one phrase.
    val transactedAtDateTimeString = when (selectedFilter) {
        SMILES_EARNED -> stringResource(R.string.earned_on_format, item.transactedAtDateTime)
        SMILES_REDEEMED -> stringResource(R.string.redeemed_on_format, item.transactedAtDateTime)
    }
    // Merging descendants makes accessibility services focus the whole entry once. Background is
    // applied before padding so the colour also fills the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) { }
            .padding(
                horizontal = Dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp
            ),
    ) {
        // SpaceBetween with no per-row limit pushes the two blocks to opposite edges. When the
        // width cannot hold both, for example with large font scaling, the later items wrap to a
        // new line.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, so its null description keeps it out of the merged
                // announcement; only its tint changes with the filter.
                Icon(
                    painter = painterResource(id = R.drawable.ic_rewards_history_line_item),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = when (selectedFilter) {
                        SMILES_EARNED -> ScootersTheme.colorScheme.primary
                        SMILES_REDEEMED -> ScootersTheme.colorScheme.secondaryFill
                    },
                )
                Spacer(modifier = Modifier.width(2.dp))
                Column {
                    Text(
                        text = amountWithPrefix,
                        color = when (selectedFilter) {
                            SMILES_EARNED -> ScootersTheme.colorScheme.onSurface
                            SMILES_REDEEMED -> ScootersTheme.colorScheme.secondaryFill
                        },
                    )
                    // The spacer sits inside the `let`, so a null description leaves no 2dp gap
                    // under the amount.
                    item.description?.let { descriptionString ->
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = descriptionString,
                            color = ScootersTheme.colorScheme.outline,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                    }
                }
            }
            // The spacer is itself a FlowRow item and keeps at least 16dp between the two blocks
            // when they share a row.
            Spacer(modifier = Modifier.width(16.dp))
            // Date and time are announced together through the column's description
            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .semantics {
                        this.contentDescription = transactedAtDateTimeString
                    },
            ) {
                // Clearing semantics on both texts keeps them from being read separately next to
                // the column's combined description.
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = item.transactedAtDate,
                    color = ScootersTheme.colorScheme.outline,
                    style = ScootersTheme.typography.bodySmallBold,
                )
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = item.transactedAtTime,
                    color = ScootersTheme.colorScheme.outline,
                    style = ScootersTheme.typography.bodySmallBold,
                )
            }
        }
        // Shown only when the reverted text was built; `it` is that annotated string.
        smilesRevertedCount?.let {
            Spacer(modifier = Modifier.height(10.dp))
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(ScootersTheme.colorScheme.primaryContainer)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_undo),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ScootersTheme.colorScheme.primaryVariant,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = it,
                        color = ScootersTheme.colorScheme.primary,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Centres this label vertically within the FlowRow line, next to the taller icon
                // row.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.reward_canceled),
                    color = ScootersTheme.colorScheme.outline,
                    style = ScootersTheme.typography.bodySmallBold,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Produces one preview per filter value that the provider supplies, using the mock item as it
 * stands.
 */
@Preview
@Composable
private fun SmilesHistoryItemWithDescriptionPreview(
    @PreviewParameter(SmilesHistoryItemPreviewProvider::class) filter: SmilesHistoryFilter,
) {
    ScootersTheme {
        SmilesHistoryItem(
            item = smilesHistoryItemEarnedMock,
            selectedFilter = filter,
        )
    }
}

@Preview
@Composable
private fun SmilesHistoryItemWithoutDescriptionPreview(
    @PreviewParameter(SmilesHistoryItemPreviewProvider::class) filter: SmilesHistoryFilter,
) {
    ScootersTheme {
        // Copying the mock with a null description shows how the layout collapses without the
        // second line.
        SmilesHistoryItem(
            item = smilesHistoryItemEarnedMock.copy(
                description = null,
            ),
            selectedFilter = filter,
        )
    }
}

@Preview
@Composable
private fun SmilesHistoryRevertedItemPreview() {
    ScootersTheme {
        // The filter is fixed to SMILES_REDEEMED because the reverted banner appears only under
        // that filter, even though the mock is an earned item.
        SmilesHistoryItem(
            item = smilesHistoryItemEarnedMock.copy(
                smileCount = 40,
                description = "Spent on Muffin (S$46)",
                isReverted = true,
            ),
            selectedFilter = SMILES_REDEEMED,
        )
    }
}
