/*
 * Draws a rewards header that shows the user's smile balance over a gradient background clipped to
 * a bottom arc. The header also holds a view-history link, an optional notice about expiring
 * smiles, and a view-menu card that appears only when the balance is zero. SmileCountHeader owns
 * the layout and accessibility: it merges its subtree into one node and offers history and menu as
 * custom accessibility actions, while the visible tappable children clear their own semantics.
 * SmileCount draws the number, label, link and expiry line, receiving the same history text the
 * header uses for its action label. The background's measured height is passed out through
 * onHeightChange, and colours come from the loyalty theming in ScootersTheme.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.utils.format
import com.melvilor.utils.toColor

/**
 * The callbacks are used in two places: the visible tap targets and the accessibility actions on
 * the outer Box. A caller's handler therefore runs whichever way the user activates it.
 */
@Composable
fun SmileCountHeader(
    smileCount: Int,
    expiringSmileCount: Int,
    expiringSmilesMonthDayText: String,
    onViewHistoryClick: () -> Unit,
    onViewMenuClick: () -> Unit,
    onHeightChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Computed once so the menu card and the menu accessibility action switch on the same
    // condition and cannot disagree.
    val hasNoSmiles = smileCount == 0

    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics block below.
    val viewHistoryText = stringResource(R.string.view_history)
    val viewMenuText = stringResource(R.string.view_menu_and_start_earning_smiles)

    // Merging descendants turns the header into a single accessibility node. Children that call
    // clearAndSetSemantics contribute only what they set themselves.
    Box(
        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = true) {
            // The actions are listed in a fixed order: history always comes first, and the menu
            // action is added only in the zero-balance case.
            customActions = buildList {
                add(
                    CustomAccessibilityAction(viewHistoryText) {
                        onViewHistoryClick()
                        // Returning true reports to the accessibility framework that the action
                        // was handled.
                        true
                    },
                )
                if (hasNoSmiles) {
                    add(
                        CustomAccessibilityAction(viewMenuText) {
                            onViewMenuClick()
                            true
                        },
                    )
                }
            }
        },
        contentAlignment = Alignment.TopCenter,
    ) {
        // Gradient background clipped to a bottom arc; its height is reported to the caller
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                            ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor(),
                        ),
                    ),
                )
                .onSizeChanged {
                    // The height is in pixels and is reported on first layout and on every later
                    // size change. Because the background uses matchParentSize, its height follows
                    // the content Column. It therefore grows, for example, when the menu card
                    // appears.
                    onHeightChange(it.height)
                },
        )

        // Content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bottom padding is chosen in order, so the expiry check wins. With 0 smiles and 5
            // expiring, the padding is 24 dp, not 10 dp. With 0 smiles and 0 expiring, it is 10
            // dp, leaving room for the card below. Any other positive balance with nothing
            // expiring gets 32 dp.
            SmileCount(
                smileCount = smileCount,
                expiringSmileCount = expiringSmileCount,
                expiringSmilesMonthDayText = expiringSmilesMonthDayText,
                textColor = ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor(),
                viewHistoryText = viewHistoryText,
                onViewHistoryClick = onViewHistoryClick,
                modifier = Modifier.padding(
                    top = 32.dp,
                    bottom = when {
                        expiringSmileCount > 0 -> 24.dp
                        smileCount == 0 -> 10.dp
                        else -> 32.dp
                    },
                ),
            )

            // Shown only at a zero balance. Its semantics are cleared, so screen-reader users
            // reach the menu through the parent's view-menu custom action instead of the card
            // itself.
            if (hasNoSmiles) {
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountHeader.VIEW_MENU_CARD.identifier)
                        .clearAndSetSemantics { },
                    onClick = onViewMenuClick,
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.elevatedCardColors(
                        contentColor = ScootersTheme.colorScheme.onSurface,
                    ),
                    elevation = CardDefaults.elevatedCardElevation(
                        defaultElevation = 4.dp,
                    ),
                ) {
                    // The minimum height keeps the card at least 69 dp tall while still letting a
                    // long or enlarged text grow it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 69.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(R.string.view_menu_and_start_earning_smiles),
                            style = ScootersTheme.typography.bodyMediumRegular,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Can be used without the header. The caller supplies the text colour and the history label, so
 * the link text matches whatever accessibility label the caller uses.
 */
@Composable
fun SmileCount(
    smileCount: Int,
    expiringSmileCount: Int,
    expiringSmilesMonthDayText: String,
    textColor: Color,
    viewHistoryText: String,
    onViewHistoryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The plural form is chosen by smileCount, and the formatted number is passed as the format
    // argument. This phrase is used only as the spoken description; the visible text shows just
    // the formatted number.
    val smilesCountText = pluralStringResource(
        id = R.plurals.smiles_count_format,
        count = smileCount,
        smileCount.format(),
    )

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // clearAndSetSemantics replaces the displayed number with the full plural phrase for
        // screen readers.
        Text(
            modifier = Modifier
                .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountHeader.SMILE_COUNT.identifier)
                .clearAndSetSemantics {
                    contentDescription = smilesCountText
                },
            text = smileCount.format(),
            color = textColor,
            style = ScootersTheme.typography.displayLargeBold,
        )
        // The negative offset pulls the label row up against the large number. Offset does not
        // change the measured size, so the Column still reserves the row's unshifted space.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.offset(y = (-14).dp),
        ) {
            // Silenced so the balance is announced once, through the number's description.
            Text(
                modifier = Modifier
                    .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountHeader.SMILE_LABEL.identifier)
                    .clearAndSetSemantics { },
                text = pluralStringResource(R.plurals.smiles, smileCount),
                color = textColor,
                style = ScootersTheme.typography.displaySmallBold,
            )
            // Fixed gap between the label and the history link.
            Spacer(modifier = Modifier.width(6.dp))
            // heightIn gives the link a tap area at least 48 dp tall, and wrapContentHeight
            // centres the text vertically inside it. Its semantics are cleared; the accessible
            // route to history is the custom action the header adds with the same text.
            Text(
                modifier = Modifier
                    .heightIn(48.dp)
                    .offset(y = 2.dp)
                    .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountHeader.VIEW_HISTORY.identifier)
                    .clearAndSetSemantics { }
                    .clickable(onClick = onViewHistoryClick)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = buildAnnotatedString {
                    // Underlining is the only visual cue that this text is tappable.
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                    ) {
                        append(viewHistoryText)
                    }
                },
                color = textColor,
                style = ScootersTheme.typography.labelSmallRegular,
            )
        }
        // Skipped entirely at zero, so no expiry line is drawn.
        if (expiringSmileCount > 0) {
            // This date phrase is not shown on its own. It is looked up inside the full sentence
            // so that part can be bolded.
            val expireDateText = pluralStringResource(
                R.plurals.expire_date_format,
                expiringSmileCount,
                expiringSmilesMonthDayText,
            )
            // The plural form is chosen by expiringSmileCount. The formatted count and the
            // month-day text are passed as arguments.
            val expiringSmilesText = pluralStringResource(
                R.plurals.smiles_expire_soon_format,
                expiringSmileCount,
                expiringSmileCount.format(),
                expiringSmilesMonthDayText,
            )
            // The bold span starts at the first occurrence of the date phrase and runs for its
            // length. For example, a 30-character sentence whose date phrase of 9 characters
            // starts at index 21 is bolded over 21 to 30. Both ends come from the same indexOf
            // result.
            Text(
                modifier = Modifier
                    .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountHeader.EXPIRING_SMILES.identifier)
                    .semantics(mergeDescendants = false) {
                        contentDescription = expiringSmilesText
                    },
                text = AnnotatedString(
                    text = expiringSmilesText,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            start = expiringSmilesText.indexOf(expireDateText),
                            end = expiringSmilesText.indexOf(expireDateText) + expireDateText.length,
                            item = SpanStyle(
                                fontWeight = ScootersTheme.typography.bodyMediumBold.fontWeight,
                            ),
                        ),
                    ),
                ),
                color = textColor,
                style = ScootersTheme.typography.bodyMediumRegular,
            )
        }
    }
}

/**
 * Renders once for each theming value the provider yields. With 17 smiles and 37 expiring, the
 * expiry line appears and the menu card does not.
 */
@Preview
@Composable
private fun SmileCountHeaderPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails,
) {
    ScootersTheme(
        loyaltyLevelThemingDetails = loyaltyLevelThemingDetails,
    ) {
        SmileCountHeader(
            smileCount = 17,
            expiringSmileCount = 37,
            expiringSmilesMonthDayText = "Jun 26",
            onViewHistoryClick = {},
            onViewMenuClick = {},
            onHeightChange = {},
        )
    }
}

/**
 * Covers the zero case: the menu card is shown, no expiry line appears, and the number has 10 dp
 * of bottom padding.
 */
@Preview
@Composable
private fun NoSmilesHeaderPreview() {
    ScootersTheme {
        SmileCountHeader(
            smileCount = 0,
            expiringSmileCount = 0,
            expiringSmilesMonthDayText = "Jun 26",
            onViewHistoryClick = {},
            onViewMenuClick = {},
            onHeightChange = {},
        )
    }
}

/**
 * Previews SmileCount alone with a fixed width and white text, since there is no gradient behind
 * it here.
 */
@Preview
@Composable
private fun SmileCountPreview() {
    ScootersTheme {
        SmileCount(
            modifier = Modifier
                .width(315.dp),
            smileCount = 3,
            expiringSmileCount = 3,
            expiringSmilesMonthDayText = "Jun 26",
            textColor = Color.White,
            viewHistoryText = "View History",
            onViewHistoryClick = {},
        )
    }
}
