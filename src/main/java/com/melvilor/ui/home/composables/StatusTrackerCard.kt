/*
 * Renders the home screen's status card. It shows an optional icon loaded from a URL, a "my
 * status" label over the status name, a help button, a segmented progress bar of visits and a
 * markdown description. Tapping the card calls onCardClick and the help button calls onHelpClick.
 * Because the card merges its children's semantics, help is also offered to accessibility services
 * as a custom action on the card. The only local state is whether the icon is shown, and it turns
 * off once the image fails to load.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.home.models.StatusTrackerCardUiModel
import com.melvilor.ui.rewards.statustab.composables.SegmentedProgressBar
import com.melvilor.ui.rewards.statustab.composables.SegmentedProgressBarDefaults
import com.melvilor.utils.toColor

@Composable
fun StatusTrackerCard(
    uiModel: StatusTrackerCardUiModel,
    onCardClick: () -> Unit,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts true, and AsyncImage's onError sets it to false. Because it is remembered without a
    // key, the icon and its spacer stay hidden for the rest of this composition, even if imageUrl
    // changes later.
    var showIcon by remember { mutableStateOf(true) }
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // lambda below.
    val helpLinkDescription = stringResource(R.string.help)

    ElevatedCard(
        onClick = onCardClick,
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
        modifier =
            modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = uiModel.borderColor.toColor(),
                    shape = RoundedCornerShape(16.dp),
                ).semantics(mergeDescendants = true) {
                    // With mergeDescendants the whole card reads as one node, so the help button
                    // is exposed as a labelled custom action instead. Invoking the action calls
                    // onHelpClick and returns true to report that it was handled.
                    customActions =
                        listOf(
                            CustomAccessibilityAction(
                                label = helpLinkDescription,
                                action = {
                                    onHelpClick()
                                    true
                                },
                            ),
                        )
                }.testTag(ComposeTestTags.Home.StatusTracker.CARD.identifier),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When loading fails, the 12dp spacer is dropped along with the icon, so the
                    // text column starts right at the card's 16dp padding.
                    if (showIcon) {
                        // A null contentDescription keeps this image out of what accessibility
                        // services announce.
                        AsyncImage(
                            model = uiModel.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            onError = { showIcon = false },
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    // weight(1f) gives the text column whatever width is left after the icon and
                    // the 48dp help button. Long status names wrap to two lines and then ellipsize
                    // instead of pushing the button off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        // My Status -- uppercase
                        Text(
                            text = stringResource(R.string.my_status).uppercase(),
                            style = ScootersTheme.typography.labelMediumBold,
                            color = ScootersTheme.colorScheme.onSurfaceSecondary,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )

                        // Status Name
                        Text(
                            text = uiModel.statusName,
                            style = ScootersTheme.typography.headlineLargeBold,
                            color = ScootersTheme.colorScheme.onSurface,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // Help link
                    IconButton(
                        onClick = onHelpClick,
                        modifier =
                            Modifier
                                .size(48.dp)
                                .align(Alignment.Top)
                                .offset(16.dp, -16.dp)
                                .clearAndSetSemantics {
                                    // clearAndSetSemantics drops the button's own semantics,
                                    // including the icon's description, and keeps only this test
                                    // tag. The button therefore adds nothing to the merged card
                                    // node, and help stays reachable through the card's custom
                                    // action. The offset of 16dp right and 16dp up moves it into
                                    // the card's top-right padding corner without changing the
                                    // space it takes in the row.
                                    testTag =
                                        ComposeTestTags
                                            .Rewards
                                            .StatusTab
                                            .LevelTracker
                                            .HELP_LINK
                                            .identifier
                                },
                    ) {
                        // The 16dp glyph sits inside the 48dp button, so the touch target stays
                        // 48dp while the icon stays small.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_question_mark),
                            contentDescription = stringResource(R.string.help),
                            modifier = Modifier.size(16.dp),
                            tint = ScootersTheme.colorScheme.outlineVariant,
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))

                // Segmented progress bar
                val progressBarColors =
                    SegmentedProgressBarDefaults.colors(
                        filledSegmentColor = uiModel.progressBarFilledSegmentColor.toColor(),
                        unfilledSegmentColor = uiModel.progressBarUnfilledSegmentColor.toColor(),
                    )

                // Fills currentVisits of requiredVisits segments. For example, 3 and 5 draw three
                // filled and two unfilled segments in the model's colours.
                SegmentedProgressBar(
                    filledSegments = uiModel.currentVisits,
                    totalSegments = uiModel.requiredVisits,
                    modifier = Modifier.fillMaxWidth(),
                    colors = progressBarColors,
                )

                Spacer(Modifier.height(6.dp))
                // The description is parsed as markdown, so model text can carry emphasis or links
                // rather than being shown as plain text.
                MarkdownText(
                    uiModel.description,
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodyMediumRegular,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Renders the card once for each model supplied by the preview provider, wrapped in ScootersTheme
 * so the theme's typography and colours resolve, with no-op click handlers.
 */
@Preview
@Composable
private fun StatusTrackerCardPreview(
    @PreviewParameter(StatusTrackerCardPreviewProvider::class)
    uiModel: StatusTrackerCardUiModel,
) {
    ScootersTheme {
        StatusTrackerCard(
            uiModel = uiModel,
            onCardClick = {},
            onHelpClick = {},
        )
    }
}
