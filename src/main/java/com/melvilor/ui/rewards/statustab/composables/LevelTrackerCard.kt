/*
 * Renders a rewards level card with a title, a markdown description, a segmented bar of visits
 * against the visits required, and a footer showing the visit count and the days left. The caller
 * supplies every value and color and handles the help tap, so the card keeps no state of its own.
 * A Box places a padded Column of content underneath a help IconButton pinned to the top-end
 * corner. The title row reserves space so the two never overlap.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * currentVisits and requiredVisits drive both the bar segments and the footer text, so one pair of
 * values keeps the two in agreement.
 */
@Composable
@Suppress("LongParameterList")
fun LevelTrackerCard(
    title: String,
    description: String,
    currentVisits: Int,
    requiredVisits: Int,
    daysRemaining: Int,
    colors: LevelTrackerCardColors,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border modifier and the card share one shape, so the 1dp outline follows the same 16dp
    // rounded corners as the card surface.
    val shape = RoundedCornerShape(16.dp)
    // Merging descendants makes accessibility services read the card's texts as a single node. The
    // test tags on inner elements still let UI tests find each part.
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .border(width = 1.dp, shape = shape, color = colors.border)
            .testTag(ComposeTestTags.Rewards.StatusTab.LevelTracker.CARD.identifier)
            .semantics(mergeDescendants = true) {},
        shape = shape,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
        ),
    ) {
        // The Box lets the help button sit over the content instead of taking a row of its own.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weight gives the title all the row width left after the spacer, so a
                    // long title wraps instead of running under the help button.
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f),
                        style = ScootersTheme.typography.headlineSmallRegular,
                        color = ScootersTheme.colorScheme.onSurface,
                    )
                    // Keeps the title clear of the help button in the top-end corner
                    Spacer(Modifier.width(48.dp))
                }

                Spacer(Modifier.height(6.dp))
                MarkdownText(
                    text = description,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    color = ScootersTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .fillMaxWidth(),
                )

                Spacer(Modifier.height(10.dp))
                // Segments come straight from the visit counts: for example, 3 and 10 draw 3
                // filled segments out of 10.
                SegmentedProgressBar(
                    filledSegments = currentVisits,
                    totalSegments = requiredVisits,
                    modifier = Modifier.fillMaxWidth(),
                    colors = SegmentedProgressBarDefaults.colors(
                        filledSegmentColor = colors.progressBarFilledSegment,
                        unfilledSegmentColor = colors.progressBarUnfilledSegment,
                    ),
                )

                Spacer(Modifier.height(6.dp))
                // The weighted spacer pushes the days text to the end edge, and the fixed 16dp
                // spacer keeps a minimum gap between the texts. If both texts do not fit on one
                // line, the FlowRow moves the days text to a new line.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // requiredVisits picks the plural form, and both counts are format arguments.
                    // So 3 of 10 uses the form for 10 and fills in 3 and 10.
                    Text(
                        text = pluralStringResource(
                            R.plurals.x_of_y_visits_format,
                            requiredVisits,
                            currentVisits,
                            requiredVisits,
                        ),
                        modifier = Modifier.testTag(
                            ComposeTestTags.Rewards.StatusTab.LevelTracker.VISIT_PROGRESS
                                .identifier,
                        ),
                        style = ScootersTheme.typography.labelSmallBold,
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    )
                    Spacer(Modifier.weight(1f))
                    Spacer(Modifier.width(16.dp))
                    // Zero and every negative value fall to the ends-today string. A positive
                    // value such as 10 selects the plural form for 10 and inserts 10.
                    val days =
                        if (daysRemaining > 0) {
                            pluralStringResource(
                                R.plurals.x_days_remaining_format,
                                daysRemaining,
                                daysRemaining,
                            )
                        } else {
                            stringResource(R.string.ends_today)
                        }
                    Text(
                        text = days,
                        modifier = Modifier.testTag(
                            ComposeTestTags.Rewards.StatusTab.LevelTracker.DAYS_REMAINING
                                .identifier,
                        ),
                        style = ScootersTheme.typography.labelSmallRegular,
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    )
                }
            }
            // The 48dp size matches the title row's 48dp spacer. Change both together, or the
            // title can slide under the button.
            IconButton(
                onClick = onHelpClick,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopEnd)
                    .testTag(ComposeTestTags.Rewards.StatusTab.LevelTracker.HELP_LINK.identifier),
            ) {
                ComposableSingletonsLevelTrackerCard.helpIconPreview()
            }
        }
    }
}

/**
 * The sample values of 3 of 10 visits and 10 days show a partly filled bar and take the plural
 * days branch rather than the ends-today text.
 */
@Preview
@Composable
private fun LevelTrackerCardPreview() {
    ScootersTheme {
        LevelTrackerCard(
            title = "**You earned a rewardübâ\u2012\uFE0F888!!!!!**",
            description = "Unlocks by Sept 12, 2024",
            currentVisits = 3,
            requiredVisits = 10,
            daysRemaining = 10,
            colors = LevelTrackerCardColors(ScootersTheme.colorScheme.outline, ScootersTheme.colorScheme.primary, ScootersTheme.colorScheme.primary.copy(alpha = 0.25f)),
            onHelpClick = {},
        )
    }
}
