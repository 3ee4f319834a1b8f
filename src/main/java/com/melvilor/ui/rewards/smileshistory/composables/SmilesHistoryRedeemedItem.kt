/*
 * Draws one entry of the smiles history list for a redeemed reward, reading everything it shows
 * from a SmilesRedeemed item. A top FlowRow holds an icon with the count-and-label line and the
 * reward name on one side, and the transaction date and time on the other. When the item is
 * reverted, a rounded banner below repeats the count with a reverted label and a cancelled note.
 * Semantics merge the whole entry into one accessibility node, and the date column replaces its
 * two texts with one spoken description. Two previews render the mock item in its normal and
 * reverted states.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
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
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem.SmilesRedeemed
import com.melvilor.ui.rewards.smileshistory.models.mocks.smilesHistoryItemRedeemedMock
import com.melvilor.utils.appendSpace
import com.melvilor.utils.format

/**
 * The nested with blocks let bare names resolve two ways: secondaryFill, outline, primary,
 * primaryVariant and primaryContainer come from the theme color scheme, and smileCount,
 * rewardName, the transactedAt values and isReverted come from item.
 */
@Composable
fun SmilesHistoryRedeemedItem(item: SmilesRedeemed, modifier: Modifier = Modifier) =
    with(ScootersTheme.colorScheme) {
        with(item) {
            // The caller's modifier is applied first. Background comes before padding, so the fill
            // also covers the padded area. mergeDescendants with an empty block makes the entry
            // one accessibility node that collects its children's text.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(ScootersTheme.colorScheme.background)
                    .semantics(mergeDescendants = true) {}
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = 20.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween pushes the left block and the date column to opposite edges when
                // both fit on one line. When the width is too small, FlowRow wraps the date column
                // onto a new line instead of squeezing it.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The icon is decorative, since the text beside it carries the meaning, so
                        // it gets no content description.
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(com.melvilor.R.drawable.ic_rewards_state_default),
                            tint = secondaryFill,
                            contentDescription = null,
                        )
                        Spacer(Modifier.width(2.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The text is one annotated string with two spans, so it keeps a
                            // single test tag while mixing weights: a bold count, then the label
                            // in regular weight.
                            Text(
                                modifier = Modifier.testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.SMILE_COUNT.identifier),
                                text = buildAnnotatedString {
                                    withStyle(ScootersTheme.typography.bodyMediumBold.toSpanStyle()) {
                                        // smileCount picks the plural form, and the result of
                                        // smileCount.format() is passed as the format argument, so
                                        // the same number both selects the wording and is shown.
                                        append(
                                            pluralStringResource(
                                                com.melvilor.R.plurals.smiles_count_format,
                                                smileCount,
                                                smileCount.format(),
                                            ),
                                        )
                                        // This call sits inside the bold span, before the
                                        // regular-style span opens.
                                        appendSpace()
                                    }
                                    withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
                                        append(stringResource(R.string.redeemed))
                                    }
                                },
                                color = secondaryFill,
                            )
                            Spacer(Modifier.height(2.dp))
                            Text(
                                modifier = Modifier.testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.ITEM_DESCRIPTION.identifier),
                                text = rewardName,
                                color = outline,
                                style = ScootersTheme.typography.bodySmallBold,
                            )
                        }
                    }
                    // This spacer keeps a minimum gap between the two blocks when they share a
                    // line; SpaceBetween only adds extra room on top of it.
                    Spacer(Modifier.width(16.dp))
                    // The description is resolved here, in composable scope, because the semantics
                    // lambda below is not composable and cannot call stringResource itself.
                    val redeemedOnContentDescription = stringResource(
                        R.string.redeemed_on_format,
                        transactedAtDateTime,
                    )
                    // align centers the date column vertically against the taller left block
                    // within the flow row. The column's content description takes the place of the
                    // date and time texts for accessibility.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics {
                                contentDescription = redeemedOnContentDescription
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // clearAndSetSemantics with an empty block drops this text's own
                        // semantics, so a screen reader hears only the column's formatted
                        // description rather than the raw date and time as separate items.
                        Text(
                            modifier = Modifier
                                .testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.TRANSACTION_DATE.identifier)
                                .clearAndSetSemantics { },
                            text = transactedAtDate,
                            color = outline,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                        Text(
                            modifier = Modifier
                                .testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.TRANSACTION_TIME.identifier)
                                .clearAndSetSemantics { },
                            text = transactedAtTime,
                            color = outline,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                    }
                }
                // The spacer and the banner are guarded separately but by the same flag. Both
                // appear together only for a reverted item; otherwise the entry ends at the top
                // row.
                if (isReverted)
                    Spacer(Modifier.height(10.dp))
                if (isReverted)
                    // clip comes before background, so the fill takes the 10dp rounded corners.
                    // padding comes after background, so the fill extends under the inner spacing.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(
                                RoundedCornerShape(
                                    10.dp,
                                ),
                            )
                            .background(primaryContainer)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Reverted case
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                            // The undo icon is decorative, like the top icon, so it has no content
                            // description.
                            Icon(
                                modifier = Modifier
                                    .size(16.dp),
                                painter = painterResource(com.melvilor.R.drawable.ic_undo),
                                tint = primaryVariant,
                                contentDescription = null,
                            )
                            Spacer(Modifier.width(4.dp))
                            // The banner reuses the same smileCount and plural resource as the top
                            // line, so the reverted amount always matches the redeemed amount
                            // shown above.
                            Text(
                                modifier = Modifier.testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.SMILES_REVERTED.identifier),
                                text = buildAnnotatedString {
                                    withStyle(ScootersTheme.typography.bodyMediumBold.toSpanStyle()) {
                                        append(
                                            pluralStringResource(
                                                com.melvilor.R.plurals.smiles_count_format,
                                                smileCount,
                                                smileCount.format(),
                                            ),
                                        )
                                        appendSpace()
                                    }
                                    withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
                                        append(stringResource(R.string.reverted))
                                    }
                                },
                                color = primary,
                            )
                        }
                        // As in the top row, this spacer sets the minimum gap before the cancelled
                        // note. If the row is too narrow, FlowRow moves the note to its own line.
                        Spacer(Modifier.width(16.dp))
                        // TextAlign.End keeps the cancelled note flush to the trailing edge,
                        // including when it wraps onto its own line.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesHistoryItem.REWARD_CANCELED.identifier),
                            text = stringResource(R.string.reward_cancelled),
                            color = outline,
                            textAlign = TextAlign.End,
                            style = ScootersTheme.typography.bodySmallBold,
                        )
                    }
            }
        }
    }

/**
 * The two Preview annotations render this composable twice, once in each named group, using the
 * mock item as it is.
 */
@Preview(name = "BlackOnWhite", group = "Preview Light", showBackground = true)
@Preview(name = "WhiteOnBlack", group = "Preview Dark", showBackground = true)
@Composable
private fun SmilesHistoryRedeemedItemPreview() {
    ScootersTheme {
        SmilesHistoryRedeemedItem(smilesHistoryItemRedeemedMock)
    }
}

@Preview(name = "BlackOnWhite", group = "Preview Light", showBackground = true)
@Preview(name = "WhiteOnBlack", group = "Preview Dark", showBackground = true)
@Composable
private fun SmilesHistoryRedeemedItemRevertedPreview() {
    ScootersTheme {
        // copy changes only isReverted, so this preview shows the same entry as the one above with
        // the reverted banner added.
        SmilesHistoryRedeemedItem(smilesHistoryItemRedeemedMock.copy(isReverted = true))
    }
}
