/*
 * Renders a promotional content card made of an optional image with an optional badge, optional
 * title and description text, and up to two actions: an underlined secondary text link and a
 * primary button. Each section is drawn only when its inputs are non-null, and spacers are added
 * only between sections that are both present. The card merges its children into one accessibility
 * node, and the buttons' own semantics are cleared. The two button callbacks are therefore exposed
 * twice: as on-screen click targets and as custom accessibility actions on the card.
 */
package com.melvilor.ui.home.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeLabelSmallBold
import com.melvilor.ui.home.models.ContentCardButtonState
import com.melvilor.ui.home.util.ContentCardConstants.cardCornerRadius
import com.melvilor.ui.home.util.ContentCardConstants.cardInnerPadding

/**
 * Content Card UI component
 *
 * @param modifier Modifier - Compose modifier
 * @param title String? - optional title of the card.
 * @param description String? - optional description text of the card.
 * @param imageUrl String? - optional Url of the image source to display in the card
 * @param imageResId Int? - optional drawable resource Id of the image to display in the card
 * @param badgeText String? - optional text of the card's badge
 * @param primaryButtonState ContentCardButtonState - optional button object which contains button text and the callback action to trigger when the button is clicked
 * @param secondaryButtonState ContentCardButtonState - optional button object which contains button text and the callback action to trigger when the button is clicked
 * @param colors Colors for the primaryButton
 */
@Composable
public fun ContentCard(
    title: String?,
    description: String?,
    imageUrl: String?,
    imageResId: Int?,
    badgeText: String?,
    modifier: Modifier = Modifier,
    primaryButtonState: ContentCardButtonState? = null,
    secondaryButtonState: ContentCardButtonState? = null,
    colors: ContentCardColors = ContentCardDefaults.colors(),
) {
    // These labels name the custom accessibility actions. An action is only built when its button
    // state is non-null, so in practice the label is that button's own text.
    val primaryButtonDescription = primaryButtonState?.text ?: stringResource(R.string.details)
    val secondaryButtonDescription = secondaryButtonState?.text ?: stringResource(R.string.order_now)
    // True only when all four of title, description and both buttons are null. For example, a card
    // with only an image and a badge gets true here, so the lower text-and-button column and its
    // top padding are skipped entirely.
    val isCardContentEmpty = (title == null && description == null) &&
        (primaryButtonState == null && secondaryButtonState == null)

    // Default and disabled elevation are both 3.dp, so the shadow does not change with the card's
    // enabled state.
    ElevatedCard(
        shape = RoundedCornerShape(cardCornerRadius),
        colors =
            CardDefaults.elevatedCardColors(
                containerColor = ScootersTheme.colorScheme.surface,
            ),
        elevation =
            CardDefaults.elevatedCardElevation(
                defaultElevation = 3.dp,
                disabledElevation = 3.dp,
            ),
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes screen readers treat the whole card as one node.
                    // The primary and secondary controls below clear their own semantics, so these
                    // custom actions are how assistive technology triggers them. Each action
                    // returns true to report that it was handled.
                    val customActions =
                        buildList {
                            if (primaryButtonState != null) {
                                add(
                                    CustomAccessibilityAction(
                                        label = primaryButtonDescription,
                                        action = {
                                            primaryButtonState.onClick()
                                            true
                                        },
                                    ),
                                )
                            }
                            if (secondaryButtonState != null) {
                                add(
                                    CustomAccessibilityAction(
                                        label = secondaryButtonDescription,
                                        action = {
                                            secondaryButtonState.onClick()
                                            true
                                        },
                                    ),
                                )
                            }
                        }
                    // With no button states the list is empty, so the card exposes no custom
                    // actions.
                    this.customActions = customActions
                },
    ) {
        // The outer column stacks the media box above the text-and-button section, with everything
        // aligned to the top start.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Image and badge
            if (imageUrl != null || imageResId != null || badgeText != null) {
                // The box is created if any of the image URL, the image resource or the badge is
                // present. If only the badge is given, the box holds just the badge text.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                ) {
                    // A drawable resource takes precedence over a URL. When both are passed, only
                    // the local image is drawn and the URL is never loaded.
                    if (imageResId != null) {
                        Image(
                            painter = painterResource(imageResId),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    // Width-to-height ratio of the card image
                                    .aspectRatio(
                                        1.7089202f,
                                    ),
                        )
                    } else if (imageUrl != null) {
                        // Loads the remote image asynchronously with Coil. The same placeholder
                        // drawable is used while loading, on error and as the fallback. The image
                        // uses the same aspect ratio as the resource branch, so both image sources
                        // give the card the same height.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                            contentScale = ContentScale.Crop,
                            error = painterResource(R.drawable.ic_scooters_place_holder),
                            fallback = painterResource(R.drawable.ic_scooters_place_holder),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(
                                        1.7089202f,
                                    ).testTag(ComposeTestTags.Home.Promotion.CONTENT_CARD_IMAGE.identifier),
                        )
                    }
                    // Drawn after the image inside the top-start-aligned box, so the badge
                    // overlays the image's top-left corner.
                    if (badgeText != null) {
                        // The padding before the background offsets the pill from the image edge.
                        // The padding after the background gives the text room inside the rounded
                        // pill. The text is uppercased before display.
                        Text(
                            text = badgeText.uppercase(),
                            style = figtreeLabelSmallBold,
                            color = ScootersTheme.colorScheme.onPrimary,
                            modifier =
                                Modifier
                                    .padding(start = cardInnerPadding, top = cardInnerPadding)
                                    .background(
                                        color = ScootersTheme.colorScheme.onSurface,
                                        shape = RoundedCornerShape(4.dp),
                                    ).padding(horizontal = 6.dp, vertical = 3.dp)
                                    .testTag(ComposeTestTags.Home.Promotion.CONTENT_CARD_BADGE.identifier),
                        )
                    }
                }
            }
            if (!isCardContentEmpty) {
                // Reached whenever at least one text or button is present. The top padding
                // separates this section from the image, or from the card edge when there is no
                // image.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = cardInnerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and the description are independent. Either one can be shown
                    // alone, and both are padded horizontally by the card's inner padding.
                    if (title != null) {
                        Text(
                            text = title,
                            color = ScootersTheme.colorScheme.onSurface,
                            style = ScootersTheme.typography.titleMediumBold,
                            modifier =
                                Modifier
                                    .padding(horizontal = cardInnerPadding)
                                    .testTag(ComposeTestTags.Home.Promotion.CONTENT_CARD_TITLE.identifier),
                        )
                    }
                    // The 4.dp gap is added only when both texts are present, so a lone title or a
                    // lone description gets no extra space below it.
                    if (title != null && description != null) {
                        Spacer(Modifier.height(4.dp))
                    }
                    if (description != null) {
                        Text(
                            text = description,
                            color = ScootersTheme.colorScheme.onSurface,
                            style = ScootersTheme.typography.bodyMediumRegular,
                            modifier =
                                Modifier
                                    .padding(horizontal = cardInnerPadding)
                                    .testTag(ComposeTestTags.Home.Promotion.CONTENT_CARD_DESCRIPTION.identifier),
                        )
                    }
                    // The 12.dp gap is added only when there is at least one text above and at
                    // least one button below. A card with only buttons starts them directly after
                    // the top padding.
                    if ((title != null || description != null) &&
                        (primaryButtonState != null || secondaryButtonState != null)
                    ) {
                        Spacer(Modifier.height(12.dp))
                    }
                    // Wrap to display buttons in multiple rows if space is not sufficient enough.
                    if (primaryButtonState != null || secondaryButtonState != null) {
                        // The secondary link goes first, and the primary button follows. Bottom
                        // alignment lines up the link's baseline area with the taller button.
                        FlowRow(
                            itemVerticalAlignment = Alignment.Bottom,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // Clearing semantics leaves only the test tag on this node, which
                            // avoids a duplicate focusable element inside the merged card. Because
                            // the padding comes after clickable, the touch area includes the
                            // padding.
                            if (secondaryButtonState != null) {
                                Text(
                                    text = secondaryButtonState.text,
                                    textDecoration = TextDecoration.Underline,
                                    style = ScootersTheme.typography.bodySmallBold,
                                    color = ScootersTheme.colorScheme.secondaryFill,
                                    modifier =
                                        Modifier
                                            .clearAndSetSemantics {
                                                testTag =
                                                    ComposeTestTags.Home.Promotion.CONTENT_CARD_SECONDARY.identifier
                                            }.clickable(onClick = { secondaryButtonState.onClick() })
                                            .padding(cardInnerPadding),
                                )
                            }
                            // The weighted spacer takes the leftover width in its row. This pushes
                            // the primary button to the end edge, even when there is no secondary
                            // link.
                            Spacer(modifier = Modifier.weight(1f))
                            // Only the container brush is overridden, using the card's
                            // primaryButtonBackground color. The other button colors come from
                            // PrimaryButtonDefaults.
                            if (primaryButtonState != null) {
                                PrimaryButton(
                                    onClick = primaryButtonState.onClick,
                                    text = primaryButtonState.text,
                                    size = ButtonSize.SMALL,
                                    colors =
                                        PrimaryButtonDefaults.colors(
                                            containerBrush = SolidColor(colors.primaryButtonBackground),
                                        ),
                                    modifier =
                                        Modifier
                                            .clearAndSetSemantics {
                                                testTag =
                                                    ComposeTestTags.Home.Promotion.CONTENT_CARD_PRIMARY.identifier
                                            }.padding(
                                                start = cardInnerPadding,
                                                end = cardInnerPadding,
                                                bottom = cardInnerPadding,
                                            ),
                                )
                            }
                        }
                    } else {
                        // When there are texts but no buttons, this spacer supplies the bottom
                        // padding that the button row's own padding would otherwise provide.
                        Spacer(Modifier.height(cardInnerPadding))
                    }
                }
            }
        }
    }
}

/**
 * These two previews render the same sample card in light and dark UI modes.
 */
@Preview(
    name = "ContentCard-Coffee-Light",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "ContentCard-Coffee-Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun ContentCardPreview() {
    // The card reads colors and typography from ScootersTheme, so the preview must be wrapped in
    // it.
    ScootersTheme {
        // The preview uses a resource image with no URL, no badge, and both buttons with no-op
        // clicks, so it exercises the full text-and-button layout.
        ContentCard(
            title = "Title placeholder",
            description = "Optional Description Text",
            imageUrl = null,
            imageResId = R.drawable.ic_scooters_coffee,
            badgeText = null,
            primaryButtonState =
                ContentCardButtonState(
                    text = "Primary button",
                    onClick = {},
                ),
            secondaryButtonState =
                ContentCardButtonState(
                    text = "More info",
                    onClick = {},
                ),
        )
    }
}
