/*
 * Renders a section of featured menu item cards under an uppercase heading, and reports a tapped
 * card by its entry id. FeaturedItemsSection walks the list and passes each model, with the same
 * click callback, to FeaturedItemCard. Each card turns that callback into a no-argument handler
 * bound to its own model's entryId. Every visible part carries a ComposeTestTags identifier so UI
 * tests can find it. The previews at the end render a card with a size, a card without one, and a
 * one-item section.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.CARD
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.HEADER_TEXT
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.ITEM_CARD_IMAGE
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.ITEM_PRICE
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.ITEM_SIZE
import com.melvilor.ui.common.ComposeTestTags.Home.FeaturedItems.ITEM_TITLE
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.home.models.FeaturedMenuItemUiModel
import java.util.Locale

/**
 * FeaturedItemsSection.kt
 *
 * Composable to display the list of featured items
 *
 */

@Composable
fun FeaturedItemsSection(
    items: List<FeaturedMenuItemUiModel>,
    onItemClick: (entryId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing, not even the heading or spacer, so the section takes no space
    // at all.
    if (items.isEmpty()) return

    Column(
        modifier = modifier
    ) {
        // Locale.ROOT keeps the uppercase heading the same on every device, whatever its language
        // setting. The heading() semantics let accessibility services jump to it as a section
        // title.
        Text(
            text = stringResource(R.string.featured_items)
                .uppercase(Locale.ROOT),
            color = ScootersTheme.colorScheme.textAccent,
            style = ScootersTheme.typography.labelMediumBold,
            modifier = Modifier
                .testTag(HEADER_TEXT.identifier)
                .semantics { heading() }
        )
        Spacer(modifier = Modifier.height(16.dp))
        items.forEachIndexed { index, model ->
            FeaturedItemCard(
                model = model,
                onItemClick = onItemClick
            )
            // Spacers go only between cards, never after the last one: for three items, indices 0
            // and 1 get a gap and index 2 does not, giving two gaps.
            if (index < items.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * FeaturedItemCard composable
 *
 * @param model the model to use to populate the card's information
 * @param onItemClick lambda to invoke when the card is clicked
 * @param modifier Modifier to be applied to the card
 */
@Composable
fun FeaturedItemCard(
    model: FeaturedMenuItemUiModel,
    onItemClick: (entryId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The handler is remembered against both onItemClick and model. It is rebuilt only when either
    // one changes, so recompositions otherwise hand ElevatedCard the same lambda instance.
    val onClick = remember(onItemClick, model) { { onItemClick(model.entryId) } }
     // Both the default and the disabled elevation are set to 3.dp, so the shadow stays the same
     // in either state.
     ElevatedCard(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .testTag(CARD.identifier),
        shape = RoundedCornerShape(24.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp
        ),
    ) {
        // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights,
        // so the text column's fillMaxSize has a bounded height to fill. That is what lets
        // SpaceBetween push the price to the bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The null contentDescription marks the image as decorative. The same placeholder
            // drawable is shown while loading, on a load error and when the image model is null.
            AsyncImage(
                model = model.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(124.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .testTag(ITEM_CARD_IMAGE.identifier),
                placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                error = painterResource(R.drawable.ic_scooters_place_holder),
                fallback = painterResource(R.drawable.ic_scooters_place_holder)
            )
            // Fixed 16.dp gap between the 124.dp image and the text column.
            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the column whatever width is left after the image and spacer.
            // SpaceBetween then spreads the two or three texts from top to bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(vertical = 4.dp, horizontal = 0.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Item name
                Text(
                    text = model.entryName,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.titleLargeBold,
                    modifier = Modifier.testTag(ITEM_TITLE.identifier)
                )

                // Item size
                model.size?.let {
                    // With a null size no Text is emitted, so SpaceBetween places only the name at
                    // the top and the price at the bottom.
                    Text(
                        text = it,
                        color = ScootersTheme.colorScheme.outline,
                        style = ScootersTheme.typography.bodyMediumRegular,
                        modifier = Modifier.testTag(ITEM_SIZE.identifier)
                    )
                }

                // Item price
                Text(
                    text = model.price,
                    color = ScootersTheme.colorScheme.textAccent,
                    style = ScootersTheme.typography.labelLargeBold,
                    modifier = Modifier.testTag(ITEM_PRICE.identifier)
                )
            }
        }
    }
}

// region Previews
@PreviewLightDark
@Composable
private fun FeaturedItemCardPreview() {
    // The ten arguments are positional, in the model's constructor order. This preview and the
    // next differ only in the ninth, which is null in the next one.
    FeaturedItemCard(
        model = FeaturedMenuItemUiModel(
            "1",
            "Caramelicious",
            1,
            "1",
            "Coffee",
            "1",
            "Caramelicious",
            "image.url",
            "Medium",
            "$5.99"
        ),
        onItemClick = {},
    )
}

/**
 * The null ninth argument exercises the branch in which the size line is left out.
 */
@PreviewLightDark
@Composable
private fun FeaturedItemCardNoSizePreview() {
    FeaturedItemCard(
        model = FeaturedMenuItemUiModel(
            "1",
            "Caramelicious",
            1,
            "1",
            "Coffee",
            "1",
            "Caramelicious",
            "image.url",
            null,
            "$5.99"
        ),
        onItemClick = {},
    )
}

@PreviewLightDark
@Composable
private fun FeaturedItemCardSectionPreview() {
    // A single item means the section draws its heading and one card, with no spacer between
    // cards.
    FeaturedItemsSection(
        items = listOf(
            FeaturedMenuItemUiModel(
                "1",
                "Caramelicious",
                1,
                "1",
                "Coffee",
                "1",
                "Caramelicious",
                "image.url",
                "Medium",
                "$5.99"
            )
        ),
        onItemClick = {},
    )
}
// endregion Previews
