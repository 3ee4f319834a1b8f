/*
 * Renders one available reward as an elevated card. The card has a header on a gradient
 * background, which holds the type icon and label, an optional expiry text and an optional title.
 * Below it sits a body on the surface color, with an optional description and a row holding a
 * Details link and a Start order button. Both click handlers are wrapped once into closures. The
 * visible controls and the card's accessibility custom actions share these closures. The controls
 * clear their own semantics, so a screen reader meets one merged card node that offers two named
 * actions. A private helper picks the button colors from the reward type, and a preview renders
 * the card for each value supplied by the preview parameter provider.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.network.models.RewardType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonColors
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.utils.headerContent
import com.melvilor.utils.headerGradientColor
import com.melvilor.utils.iconColor
import com.melvilor.utils.labelColor

/**
 * The Start order callback receives the whole UI model, while the Details callback receives only
 * the model's id. The caller's modifier is applied first, before the card adds full width and its
 * semantics.
 */
@Composable
fun AvailableRewardCard(
    availableRewardCardUiModel: AvailableRewardCardUiModel,
    onStartOrderClick: (AvailableRewardCardUiModel) -> Unit,
    onDetailsClick: (rewardId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both labels are resolved once and used twice: as the visible text and as the label of the
    // matching accessibility action. This keeps what is shown and what a screen reader announces
    // the same.
    val details = stringResource(id = R.string.details)
    val startOrder = stringResource(id = R.string.start_order)
    // Each closure captures the model from the current composition, so a recomposition with a new
    // model also updates what the custom actions invoke.
    val detailsClick: () -> Unit = { onDetailsClick.invoke(availableRewardCardUiModel.id) }
    val startOrderClick: () -> Unit = { onStartOrderClick.invoke(availableRewardCardUiModel) }
    ElevatedCard(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Each action lambda returns true to report the action as handled. Because
                // mergeDescendants is set, the child texts are read as part of this single node,
                // and these two actions stand in for the controls cleared below.
                customActions = listOf(
                    CustomAccessibilityAction(label = details) { detailsClick(); true },
                    CustomAccessibilityAction(label = startOrder) { startOrderClick(); true },
                )
            },
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp,
        )
    ) {
        // The outer column stacks the gradient header on top of the surface body.
        Column {
            // The header padding is vertical only. Each child adds its own 12dp horizontal
            // padding, so the gradient still spans the full card width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(brush = availableRewardCardUiModel.rewardType.headerGradientColor)
                    .padding(vertical = 12.dp),
            ) {
                // FlowRow lets the expiry text wrap onto a second line when it does not fit beside
                // the type label. On a shared line, the weighted label row takes the leftover
                // space, which pushes the expiry to the end.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The description is null because the type label right beside the icon
                        // already names it.
                        Icon(
                            painter = painterResource(id = availableRewardCardUiModel.rewardType.iconResId),
                            contentDescription = null,
                            tint = availableRewardCardUiModel.rewardType.iconColor,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = stringResource(id = availableRewardCardUiModel.rewardType.displayNameResId),
                            modifier = Modifier
                                .testTag(
                                    tag = ComposeTestTags.Rewards
                                        .AvailableRewardCard.Text.TYPE.identifier
                                ),
                            color = availableRewardCardUiModel.rewardType.labelColor,
                            style = ScootersTheme.typography.labelSmallBold
                        )
                    }

                    // The expiry block is skipped entirely when there is no date. In that case no
                    // spacer is left behind either.
                    if (availableRewardCardUiModel.expirationDate != null) {
                        // A separate spoken phrase is built from the same date string as the
                        // visible text. With the preview's "12/31/2021", both format resources
                        // receive that one value.
                        val expiresContentDescription = stringResource(
                            id = R.string.expiration_content_description_format,
                            availableRewardCardUiModel.expirationDate,
                        )
                        // This gap only applies when the label and the expiry share a line.
                        Spacer(
                            modifier = Modifier.width(
                                8.dp
                            )
                        )
                        Text(
                            text = stringResource(
                                id = R.string.expiration_format,
                                availableRewardCardUiModel.expirationDate,
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .semantics {
                                    // This replaces what a screen reader says for the expiry, in
                                    // place of the visible short format.
                                    contentDescription = expiresContentDescription
                                }
                                .testTag(
                                    tag = ComposeTestTags.Rewards
                                        .AvailableRewardCard.Text.EXPIRATION_DATE.identifier
                                ),
                            color = availableRewardCardUiModel.rewardType.labelColor,
                            style = ScootersTheme.typography.labelSmallBold
                        )
                    }
                }

                // An empty name hides the title. A long name is cut to two lines ending in an
                // ellipsis.
                if (availableRewardCardUiModel.name.isNotEmpty()) {
                    Text(
                        text = availableRewardCardUiModel.name,
                        modifier = Modifier
                            .padding(
                                horizontal = 12.dp,
                            )
                            .testTag(
                                tag = ComposeTestTags.Rewards
                                    .AvailableRewardCard.Text.TITLE.identifier
                            ),
                        color = availableRewardCardUiModel.rewardType.headerContent,
                        style = ScootersTheme.typography.titleMediumBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // The body uses the theme surface color, whatever the reward type.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ScootersTheme.colorScheme.surface)
            ) {

                // The safe call treats both a null and an empty description as absent. Its top
                // padding exists only here, so without it the action row's own 12dp padding is the
                // only space under the header.
                if (availableRewardCardUiModel.description?.isNotEmpty() == true) {
                    Text(
                        text = availableRewardCardUiModel.description,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                            .testTag(
                                tag = ComposeTestTags.Rewards
                                    .AvailableRewardCard.Text.DESCRIPTION.identifier
                            ),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.bodyMediumRegular,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // Bottom alignment lines up the underlined Details text with the bottom edge of
                // the taller button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Accessibility gets these actions through the card's custom actions instead
                    Text(
                        text = details,
                        modifier = Modifier
                            .testTag(
                                tag = ComposeTestTags.Rewards
                                    .AvailableRewardCard.Text.DETAILS.identifier
                            )
                            .clearAndSetSemantics { }
                            .clickable(
                                onClick = { detailsClick() },
                            ),
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        style = ScootersTheme.typography.bodySmallBold,
                        textDecoration = TextDecoration.Underline,
                    )

                    // clearAndSetSemantics takes the button out of the accessibility tree. Its
                    // click is therefore reachable there only through the card's Start order
                    // custom action.
                    PrimaryButton(
                        text = startOrder,
                        onClick = startOrderClick,
                        modifier = Modifier
                            .testTag(
                                tag = ComposeTestTags.Rewards
                                    .AvailableRewardCard.Button.START_ORDER.identifier
                            )
                            .clearAndSetSemantics {},
                        size = ButtonSize.SMALL,
                        colors = getOrderButtonColors(rewardType = availableRewardCardUiModel.rewardType)
                    )
                }
            }
        }
    }
}

/**
 * The helper maps a reward type to button colors, and only the container brush differs: OFFER uses
 * secondaryFill, both challenge types use primary, and REWARD_STORE and DEFAULT use tertiary.
 * Content and disabled colors are the same in every case. The when has no else branch, so any new
 * RewardType value needs a case here before the code compiles.
 */
@Composable
private fun getOrderButtonColors(rewardType: RewardType): PrimaryButtonColors {
    return when (rewardType) {
        RewardType.OFFER -> PrimaryButtonColors(
            contentColor = ScootersTheme.colorScheme.onPrimary,
            containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill),
            disabledContentColor = ScootersTheme.colorScheme.surfaceVariant,
            disabledContainerColor = ScootersTheme.colorScheme.outline,
        )

        RewardType.CHALLENGE -> PrimaryButtonColors(
            contentColor = ScootersTheme.colorScheme.onPrimary,
            containerBrush = SolidColor(ScootersTheme.colorScheme.primary),
            disabledContentColor = ScootersTheme.colorScheme.surfaceVariant,
            disabledContainerColor = ScootersTheme.colorScheme.outline,
        )

        RewardType.COMPLETED_CHALLENGE -> PrimaryButtonColors(
            contentColor = ScootersTheme.colorScheme.onPrimary,
            containerBrush = SolidColor(ScootersTheme.colorScheme.primary),
            disabledContentColor = ScootersTheme.colorScheme.surfaceVariant,
            disabledContainerColor = ScootersTheme.colorScheme.outline,
        )

        RewardType.REWARD_STORE,
        RewardType.DEFAULT -> PrimaryButtonColors(
            contentColor = ScootersTheme.colorScheme.onPrimary,
            containerBrush = SolidColor(ScootersTheme.colorScheme.tertiary),
            disabledContentColor = ScootersTheme.colorScheme.surfaceVariant,
            disabledContainerColor = ScootersTheme.colorScheme.outline,
        )
    }
}

/**
 * The preview renders the card once for each reward type the provider yields, so header colors and
 * button colors can be compared across types.
 */
@Composable
@Preview
private fun AvailableRewardCardPreview(
    @PreviewParameter(RewardTypePreviewProvider::class) rewardType: RewardType
) {
    // The card reads colors and typography from ScootersTheme, so the preview must be wrapped in
    // it.
    ScootersTheme {
        // The sample model fills every optional field, so the expiry, title and description all
        // appear. Both callbacks do nothing.
        AvailableRewardCard(
            availableRewardCardUiModel = AvailableRewardCardUiModel(
                id = "123",
                name = "Free Coffee",
                expirationDate = "12/31/2021",
                rewardType = rewardType,
                description = "You redeemed 400 smiles to get this Free Blender reward.",
            ),
            onStartOrderClick = { },
            onDetailsClick = { },
        )
    }
}
