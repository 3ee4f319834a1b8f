/*
 * Draws one available reward as a card: a header filled with a gradient for the reward type, then
 * a body with an optional description and two actions. The header shows the type icon and label,
 * an optional expiration text and the reward name. The composable holds no state of its own. It
 * takes plain values plus two callbacks, and both actions hand the same rewardId back to the
 * caller instead of acting themselves. Header gradient, icon, label and title colors come from
 * per-type helper lookups, while the start-order button colors come from a private when over
 * RewardType.
 */
package com.melvilor.ui.rewardsstore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.network.models.RewardType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonColors
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.getHeaderContent
import com.melvilor.utils.getHeaderGradientColor
import com.melvilor.utils.getIconColor
import com.melvilor.utils.getLabelColor

/**
 * The card is stateless and rewardId is never shown; it is only passed to onDetailsClick or
 * onStartOrderClick. A null expirationDate hides the expiration text, an empty name hides the
 * title, and a null or empty description hides the description. The caller's modifier goes only on
 * the outer Card, with fillMaxWidth chained after it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AvailableRewardCard(
    rewardId: String,
    rewardType: RewardType,
    expirationDate: String?,
    name: String,
    description: String?,
    onStartOrderClick: (String) -> Unit,
    onDetailsClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container is onPrimary, and elevation is 3dp in both the default and disabled states, so
    // the shadow looks the same either way.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors =
            CardDefaults.cardColors(
                containerColor = ScootersTheme.colorScheme.onPrimary,
            ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp, disabledElevation = 3.dp),
    ) {
        Column {
            // The header padding is vertical only, so the gradient background spans the full card
            // width. Horizontal insets of 12dp are applied by each child row instead.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(brush = getHeaderGradientColor(rewardType))
                        .padding(
                            horizontal = 0.dp,
                            vertical = 12.dp,
                        ),
            ) {
                // With maxItemsInEachRow set to Int.MAX_VALUE there is no item cap. Items move to
                // a new line only when they run out of width, and SpaceBetween pushes the
                // expiration text to the end of the line.
                FlowRow(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE,
                ) {
                    // weight(1F) lets the icon-and-label row take the leftover width on its line.
                    // When both fit, the expiration text sits at the far edge.
                    Row(
                        modifier =
                            Modifier
                                .weight(1F),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null because the icon is decorative; the type
                        // label right next to it already names the type in text.
                        Icon(
                            painter = painterResource(rewardType.iconResId),
                            contentDescription = null,
                            modifier = Modifier,
                            tint = getIconColor(rewardType),
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Card Type
                        Text(
                            text = stringResource(rewardType.displayNameResId),
                            modifier = Modifier.testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Text.TYPE.identifier),
                            color = getLabelColor(rewardType),
                            style = ScootersTheme.typography.labelSmallBold,
                        )
                    }
                    // When expirationDate is null, both the 8dp gap and the text are skipped, so
                    // no trailing space is left. The value is passed straight in as a format
                    // argument, so the caller must supply it already formatted for display.
                    if (expirationDate != null) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // align(Alignment.CenterVertically) centers this text against the taller
                        // icon row on the same line, since the FlowRow's Top arrangement would
                        // otherwise pin it to the top.
                        Text(
                            text =
                                stringResource(
                                    R.string.expiration_format,
                                    expirationDate,
                                ),
                            modifier =
                                Modifier
                                    .align(Alignment.CenterVertically)
                                    .testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Text.EXPIRATION_DATE.identifier),
                            color = getLabelColor(rewardType),
                            style = ScootersTheme.typography.labelSmallBold,
                        )
                    }
                }

                // Reward Name
                if (name.isNotEmpty()) {
                    // The title is capped at two lines with an ellipsis. Its color comes from
                    // getHeaderContent for the same rewardType, so it is chosen per type together
                    // with the gradient behind it.
                    Text(
                        text = name,
                        modifier =
                            Modifier
                                .padding(horizontal = 12.dp)
                                .testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Text.TITLE.identifier),
                        color = getHeaderContent(rewardType),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ScootersTheme.typography.titleMediumBold,
                    )
                }
            }
            // Description
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = ScootersTheme.colorScheme.surface,
                        ),
            ) {
                // isNullOrEmpty also smart-casts description to a non-null String for the Text
                // below. The description's bottom padding is 0 because the button row after it
                // adds its own 12dp on every side.
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        modifier =
                            Modifier
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
                                .testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Text.DESCRIPTION.identifier),
                        color = ScootersTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ScootersTheme.typography.bodyMediumRegular,
                    )
                }

                // Button row
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Details button
                    Text(
                        text = stringResource(R.string.details),
                        modifier =
                            Modifier
                                .clickable { onDetailsClick(rewardId) }
                                .testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Text.DETAILS.identifier),
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        textDecoration = TextDecoration.Underline,
                        style = ScootersTheme.typography.bodySmallBold,
                    )

                    // Start order button
                    PrimaryButton(
                        onClick = { onStartOrderClick(rewardId) },
                        text = stringResource(R.string.start_order),
                        modifier = Modifier.testTag(ComposeTestTags.RewardsStore.AvailableRewardCard.Button.START_ORDER.identifier),
                        size = ButtonSize.SMALL,
                        colors = getOrderButtonColors(rewardType),
                    )
                }
            }
        }
    }
}

/**
 * This is an expression-form when with no else branch, so adding a new RewardType value will not
 * compile until it gets a branch here. All branches share the same content color and disabled
 * colors; only containerBrush differs. For example, OFFER gives secondaryFill and REWARD_STORE
 * gives tertiary.
 */
@Composable
private fun getOrderButtonColors(type: RewardType): PrimaryButtonColors =
    when (type) {
        RewardType.OFFER -> {
            PrimaryButtonColors(
                containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill),
                contentColor = ScootersTheme.colorScheme.onPrimary,
                disabledContainerColor = ScootersTheme.colorScheme.surfaceVariant,
                disabledContentColor = ScootersTheme.colorScheme.outline,
            )
        }
        // CHALLENGE and COMPLETED_CHALLENGE build identical colors, both using primary. Changing
        // one without the other makes the two types look different.
        RewardType.CHALLENGE -> {
            PrimaryButtonColors(
                containerBrush = SolidColor(ScootersTheme.colorScheme.primary),
                contentColor = ScootersTheme.colorScheme.onPrimary,
                disabledContainerColor = ScootersTheme.colorScheme.surfaceVariant,
                disabledContentColor = ScootersTheme.colorScheme.outline,
            )
        }
        RewardType.COMPLETED_CHALLENGE -> {
            PrimaryButtonColors(
                containerBrush = SolidColor(ScootersTheme.colorScheme.primary),
                contentColor = ScootersTheme.colorScheme.onPrimary,
                disabledContainerColor = ScootersTheme.colorScheme.surfaceVariant,
                disabledContentColor = ScootersTheme.colorScheme.outline,
            )
        }
        // REWARD_STORE and DEFAULT share one branch, so they always get the same tertiary button.
        RewardType.REWARD_STORE,
        RewardType.DEFAULT,
        -> {
            PrimaryButtonColors(
                containerBrush = SolidColor(ScootersTheme.colorScheme.tertiary),
                contentColor = ScootersTheme.colorScheme.onPrimary,
                disabledContainerColor = ScootersTheme.colorScheme.surfaceVariant,
                disabledContentColor = ScootersTheme.colorScheme.outline,
            )
        }
    }

/**
 * Renders the card with fixed sample values for the RewardType received through the
 * PreviewParameter provider. It wraps the card in ScootersTheme because every color and text style
 * in the card is read from ScootersTheme.
 */
@Composable
private fun AvailableRewardCardPreview(
    @PreviewParameter(RewardTypePreviewProvider::class) type: RewardType,
) {
    ScootersTheme {
        // All optional fields are non-null and non-empty here, so every conditional text
        // (expiration, title and description) appears. The callbacks are no-ops, so clicks do
        // nothing in this sample.
        AvailableRewardCard(
            rewardId = "123",
            rewardType = type,
            expirationDate = "12/31/2021",
            name = "Free Coffee",
            description = "You redeemed 400 smiles to get this Free Blender reward.",
            onStartOrderClick = {},
            onDetailsClick = {},
        )
    }
}
