/*
 * Renders one earned-smiles entry in a history list. The left side shows a tinted icon, a bold
 * plural count followed by a regular "earned" label, and optional reason and expiry lines. The
 * right side shows the transaction date and time. The outer Column merges its descendants'
 * semantics so accessibility services treat the entry as one node. Inside it, the date/time column
 * swaps its two Text nodes for one combined description. The private composables at the end render
 * the entry with each mix of present or null reason and expiry.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.utils.appendSpace
import com.melvilor.utils.format

/**
 * Takes an entry whose date, time, reason and expiry are already strings and shows them as given;
 * only the count goes through format() here.
 */
@Composable
fun SmilesHistoryEarnedItem(
    earned: SmilesHistoryListItem.SmilesEarned,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding in the chain, so it fills the padded area too. The semantics
    // block is empty because it only sets mergeDescendants, which folds the children's text and
    // descriptions into this one node.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {
            }
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp,
            ),
    ) {
        // SpaceBetween pushes the left group and the date column to opposite edges. Because this
        // is a FlowRow, a narrow width wraps the date column onto its own line instead of
        // squeezing it.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Centers this group vertically within its FlowRow line, so a taller left group and
            // the shorter date column line up at their middles.
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                // The icon is decorative, so its description is null; the count text carries the
                // meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_rewards_state_default),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ScootersTheme.colorScheme.primary,
                )

                Spacer(modifier = Modifier.width(2.dp))

                Column {
                    Text(
                        text = buildAnnotatedString {
                            // pluralStringResource picks the quantity variant for
                            // earned.smileCount and fills it with earned.smileCount.format(). For
                            // a count of 3 it picks the resource's quantity form for 3, and for 1
                            // its form for 1.
                            withStyle(ScootersTheme.typography.bodyMediumBold.toSpanStyle()) {
                                append(
                                    pluralStringResource(
                                        R.plurals.smiles_count_format,
                                        earned.smileCount,
                                        earned.smileCount.format(),
                                    ),
                                )
                                // The separating space is appended inside the bold span, before
                                // the regular-weight "earned" label starts.
                                appendSpace()
                            }
                            withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
                                append(stringResource(R.string.earned))
                            }
                        },
                        modifier = Modifier.testTag(
                            ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.SMILE_COUNT.identifier,
                        ),
                        color = ScootersTheme.colorScheme.onSurface,
                    )

                    // When earnReason is null, neither the spacer nor the text is emitted, so no
                    // empty gap is left under the count.
                    earned.earnReason?.let { earnReason ->
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = earnReason,
                            modifier = Modifier.testTag(
                                ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.EARN_REASON.identifier,
                            ),
                            color = ScootersTheme.colorScheme.outline,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                    }

                    // Same pattern for expiry. Note that tests find this line by the
                    // ITEM_DESCRIPTION tag.
                    earned.expiresDate?.let { expiresDate ->
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = expiresDate,
                            modifier = Modifier.testTag(
                                ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.ITEM_DESCRIPTION.identifier,
                            ),
                            color = ScootersTheme.colorScheme.outline,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                    }
                }
            }

            // Keeps at least 16dp between the left group and the date column when both share one
            // FlowRow line.
            Spacer(modifier = Modifier.width(16.dp))

            // Date and time are announced together as a single description.
            val transactedAtDateAndTimeContentDescription =
                stringResource(R.string.earned_on_format, earned.transactedAtDateTime)
            // mergeDescendants is false here. The children clear their own semantics, so this
            // column's contentDescription is the only thing it contributes to the outer merged
            // node.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics(mergeDescendants = false) {
                        // The description is resolved above, outside this lambda, because
                        // stringResource is composable and the semantics block is not a composable
                        // scope.
                        contentDescription = transactedAtDateAndTimeContentDescription
                    },
                horizontalAlignment = Alignment.End,
            ) {
                // clearAndSetSemantics removes this text from accessibility, so the date is not
                // read a second time after the combined description.
                Text(
                    text = earned.transactedAtDate,
                    modifier = Modifier
                        .testTag(
                            ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.TRANSACTION_DATE.identifier,
                        )
                        .clearAndSetSemantics { },
                    color = ScootersTheme.colorScheme.outline,
                    style = ScootersTheme.typography.bodySmallBold,
                )
                // Cleared for the same reason as the date, leaving the parent's combined
                // description as the single announcement.
                Text(
                    text = earned.transactedAtTime,
                    modifier = Modifier
                        .testTag(
                            ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.TRANSACTION_TIME.identifier,
                        )
                        .clearAndSetSemantics { },
                    color = ScootersTheme.colorScheme.outline,
                    style = ScootersTheme.typography.bodySmallBold,
                )
            }
        }
    }
}

/**
 * Sample with every optional field set, so the count, reason and expiry lines stack under the
 * title.
 */
@Composable
private fun SmilesHistoryEarnedItemPreview() {
    ScootersTheme {
        SmilesHistoryEarnedItem(
            earned = SmilesHistoryListItem.SmilesEarned(
                smileCount = 3,
                earnReason = "Earned from MyScooters Points",
                expiresDate = "expires in 6 months",
                transactedAtDate = "10/30/2021",
                transactedAtTime = "10:00 PM",
            ),
        )
    }
}

/**
 * A null expiresDate leaves only the reason below the count.
 */
@Composable
private fun SmilesHistoryEarnedItemNoExpirationPreview() {
    ScootersTheme {
        SmilesHistoryEarnedItem(
            earned = SmilesHistoryListItem.SmilesEarned(
                smileCount = 6,
                earnReason = "Earned from MyScooters Points",
                expiresDate = null,
                transactedAtDate = "10/30/2021",
                transactedAtTime = "12:00 PM",
            ),
        )
    }
}

/**
 * A null earnReason puts the expiry line directly under the count.
 */
@Composable
private fun SmilesHistoryEarnedItemNoReasonPreview() {
    ScootersTheme {
        SmilesHistoryEarnedItem(
            earned = SmilesHistoryListItem.SmilesEarned(
                smileCount = 1,
                earnReason = null,
                expiresDate = "expires in 8 months",
                transactedAtDate = "10/30/2021",
                transactedAtTime = "6:00 PM",
            ),
        )
    }
}

/**
 * With both optionals null only the count line remains, while the date column still renders on the
 * right.
 */
@Composable
private fun SmilesHistoryEarnedItemTitleOnlyPreview() {
    ScootersTheme {
        SmilesHistoryEarnedItem(
            earned = SmilesHistoryListItem.SmilesEarned(
                smileCount = 3,
                earnReason = null,
                expiresDate = null,
                transactedAtDate = "10/30/2021",
                transactedAtTime = "7:00 PM",
            ),
        )
    }
}
