/*
 * Shows a collapsible "how to play" card with a header that expands or collapses it, and a saved
 * expanded flag that decides whether the step cards and the terms link appear. HowToPlayAccordion
 * owns that flag and builds the header, which holds the title, an arrow icon and a description
 * that stays visible in both states. When expanded, it calls HowToPlayCards, which turns each
 * entry of the private howToPlayCardData list into one card with image, title, description and
 * test tag. Taps on the terms link are passed to the caller through onTermsConditionsClick.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * List order is display order. HowToPlayCards leaves out the top gap only for index 0, so
 * reordering entries also changes which card sits flush at the top. Each entry's fourth argument
 * is the test tag that UI tests use to find that card.
 */
private val howToPlayCardData = listOf(
    HowToPlayCardData(
        R.drawable.candy_land_how_to_play_card_image_1,
        R.string.how_to_play_card_title_1,
        R.string.how_to_play_card_description_1,
        ComposeTestTags.CandyLand.Card.EARN_SPINS.identifier
    ), HowToPlayCardData(
        R.drawable.candy_land_how_to_play_card_image_2,
        R.string.how_to_play_card_title_2,
        R.string.how_to_play_card_description_2,
        ComposeTestTags.CandyLand.Card.SPIN_THE_WHEEL_TO_WIN.identifier
    ), HowToPlayCardData(
        R.drawable.candy_land_how_to_play_card_image_3,
        R.string.how_to_play_card_title_3,
        R.string.how_to_play_card_description_3,
        ComposeTestTags.CandyLand.Card.WIN_ENTRIES_FOR_PRIZES.identifier
    ), HowToPlayCardData(
        R.drawable.candy_land_how_to_play_card_image_4,
        R.string.how_to_play_card_title_4,
        R.string.how_to_play_card_description_4,
        ComposeTestTags.CandyLand.Card.REDEEM_YOUR_REWARDS.identifier
    )
)

/**
 * The caller decides what a terms tap does. The modifier is applied to the outer card before
 * fillMaxWidth, so callers can add outer padding or constraints.
 */
@Composable
fun HowToPlayAccordion(
    onTermsConditionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the flag through recomposition and through saved-state restoration
    // such as a configuration change. The accordion starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    ElevatedCard(
        modifier = modifier.fillMaxWidth(), colors = CardDefaults.elevatedCardColors(
            containerColor = ScootersTheme.colorScheme.surface
        ), elevation = CardDefaults.elevatedCardElevation(3.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The label names the action a tap will perform, not the current state. When expanded
            // it says "collapse", otherwise "expand". It goes to onClickLabel so accessibility
            // services announce it.
            val semanticLabel = stringResource(
                if (isExpanded) {
                    R.string.collapse
                } else {
                    R.string.expand
                }
            )

            // The whole header, including the description, is one click target. Because padding
            // comes after clickable, the 16dp vertical padding is inside the tappable area.
            // mergeDescendants makes the title and description one accessibility node that carries
            // the click label.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClickLabel = semanticLabel) { isExpanded = !isExpanded }
                    .padding(vertical = 16.dp)
                    .semantics(mergeDescendants = true) {}) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.contentMarginHorizontalDefault)) {
                    Text(
                        text = stringResource(R.string.how_to_play),
                        modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.HOW_TO_PLAY_HEADER.identifier),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.titleLargeBold
                    )

                    // The weighted spacer takes all remaining row width, which pushes the arrow to
                    // the end edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The arrow has no content description because the header's click label
                    // already states the action.
                    Icon(
                        painter = painterResource(
                            if (isExpanded) {
                                R.drawable.ic_arrow_up
                            } else {
                                R.drawable.ic_arrow_down
                            },
                        ),
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.onSurface
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.how_to_play_description),
                    modifier = Modifier
                        .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                        .testTag(ComposeTestTags.CandyLand.Text.HOW_TO_PLAY_DESCRIPTION.identifier),
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.bodyMediumRegular
                )
            }

            // The cards and terms link are composed only while expanded. Collapsing removes them
            // from the composition, with no animation.
            if (isExpanded) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HowToPlayCards(modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ))

                    // heightIn guarantees at least a 48dp tap target. clickable comes after it, so
                    // the whole 48dp is tappable. wrapContentHeight then centres the shorter text
                    // vertically inside that height.
                    Text(
                        text = stringResource(R.string.terms_and_conditions),
                        modifier = Modifier
                            .heightIn(min = 48.dp)
                            .clickable(onClick = { onTermsConditionsClick() })
                            .wrapContentHeight()
                            .testTag(ComposeTestTags.CandyLand.Text.TERMS_AND_CONDITIONS.identifier),
                        color = ScootersTheme.colorScheme.primary,
                        textDecoration = TextDecoration.Underline,
                        style = ScootersTheme.typography.labelSmallRegular
                    )
                }
            }
        }
    }
}

/**
 * Renders one card per howToPlayCardData entry in a column. The column has no scrolling of its
 * own, so the enclosing layout must have room for all cards.
 */
@Composable
private fun HowToPlayCards(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        howToPlayCardData.forEachIndexed { index, cardData ->
            ElevatedCard(
                modifier = Modifier
                    .testTag(cardData.testTag)
                    .fillMaxWidth()
                    .padding(top = if (index == 0) 0.dp else 16.dp)
                    .semantics(mergeDescendants = true) {}, colors = CardDefaults.cardColors(
                    containerColor = ScootersTheme.colorScheme.surface
                ), elevation = CardDefaults.elevatedCardElevation(3.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(cardData.imageResId),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp),
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // With weight(1f), the text column takes whatever width is left after the 60dp
                    // image and 16dp spacer, so long descriptions wrap instead of overflowing the
                    // row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(cardData.titleResId),
                            color = ScootersTheme.colorScheme.onSurface,
                            style = ScootersTheme.typography.bodyMediumBold
                        )

                        Spacer(modifier = Modifier.height(2.dp))

                        Text(
                            text = stringResource(cardData.descriptionResId),
                            color = ScootersTheme.colorScheme.onSurface,
                            style = ScootersTheme.typography.bodySmallRegular
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the accordion in ScootersTheme because the composable reads its colour scheme and
 * typography. It passes a no-op terms callback and shows the collapsed state by default.
 */
@Composable
private fun HowToPlayAccordionPreview() {
    ScootersTheme {
        HowToPlayAccordion(
            onTermsConditionsClick = {},
        )
    }
}
