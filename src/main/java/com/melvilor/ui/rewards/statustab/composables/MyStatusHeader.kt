/*
 * Draws the status header of the rewards tab. It has three parts: a themed gradient backdrop with
 * an arc-shaped bottom edge, a level logo loaded from a URL, and an elevated card. The card shows
 * the level name, an optional bonus-per-order pill and an optional expiration line. The logo's
 * measured height is kept in remembered state and feeds the card's top offset and inner padding.
 * On the first pass the height is zero, and a recomposition repositions the card once the logo
 * reports its size. Backdrop colours come from the theme's loyalty-level details, while the pill's
 * colours come from its own model.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.rewards.statustab.models.MyStatusHeaderBonusSmilesUiModel
import com.melvilor.utils.appendSpace
import com.melvilor.utils.format
import com.melvilor.utils.getLoyaltyLevelBgPattern
import com.melvilor.utils.toColor

/**
 * A null levelExpiration hides the expiration row and raises the card's bottom padding. A null
 * bonusSmiles, or a count of zero or less, hides the pill. A logo that fails to load shows a
 * transparent placeholder.
 */
@Composable
fun MyStatusHeader(
    levelName: String,
    levelExpiration: String?,
    logoImageUrl: String,
    bonusSmiles: MyStatusHeaderBonusSmilesUiModel?,
    modifier: Modifier = Modifier
) {
    // Density is read here in composition because the onSizeChanged callback runs during layout,
    // where CompositionLocals cannot be read. It is needed there to turn pixels into dp.
    val localDensity = LocalDensity.current
    // This starts at 0.dp, so until the logo is measured the card has no top offset and its column
    // has no extra top padding.
    var imageHeight by remember { mutableStateOf(0.dp) }
    // The card starts 35% of the way down the logo, so the logo overlaps its top
    val imageOffset = imageHeight * 0.35f

    // The outer Box stacks the backdrop under the content. Its size is set by the content alone,
    // because the backdrop uses matchParentSize.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
            },
    ) {
        // matchParentSize lets the backdrop fill the Box without affecting how the Box is
        // measured. The 32dp bottom padding ends the backdrop above the card's bottom, so the card
        // overhangs it. The clip comes before background so that the gradient follows the arc.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(bottom = 32.dp)
                .clip(
                    bottomArcShape(
                        ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore
                    )
                )
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                            ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor(),
                        )
                    )
                )
        ) {
            // The pattern is picked by the current level, cropped to fill the backdrop and drawn
            // at 6% opacity over the gradient.
            Image(
                painter = getLoyaltyLevelBgPattern(ScootersTheme.loyaltyLevelThemingDetails.currentLevel),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.06f
            )
        }

        // The logo and the card share this Box and are both anchored at its top, 24dp below the
        // header's top edge.
        Box(modifier = Modifier.padding(top = 24.dp)) {
            // The logo spans half the width, and FillWidth makes its height follow the image's
            // aspect ratio. zIndex 1 draws it over the card, which is declared later and would
            // otherwise cover it. Each size change writes the new height back as dp. The same
            // transparent drawable covers loading, error and a null model.
            AsyncImage(
                model = logoImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(0.5f)
                    .zIndex(1f)
                    .onSizeChanged { size ->
                        imageHeight = with(localDensity) { size.height.toDp() }
                    }
                    .testTag(ComposeTestTags.Rewards.StatusTab.Image.CURRENT_LEVEL_IMAGE.identifier),
                placeholder = painterResource(R.drawable.transparent_circle_placeholder),
                error = painterResource(R.drawable.transparent_circle_placeholder),
                fallback = painterResource(R.drawable.transparent_circle_placeholder),
                contentScale = ContentScale.FillWidth,
            )

            // The card is pushed down by imageOffset, so its top edge crosses the logo at 35% of
            // the logo's height. For example, a 200dp logo gives a 70dp offset.
            ElevatedCard(
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 3.dp,
                    disabledElevation = 3.dp,
                ),
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        top = imageOffset,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    )
            ) {
                // The top padding is the remaining 65% of the logo height. Added to the card's 35%
                // offset, it puts the first content exactly at the logo's bottom edge: with a
                // 200dp logo, 70dp plus 130dp equals 200dp. The bottom padding is 20dp when an
                // expiration row follows and 34dp otherwise.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ScootersTheme.colorScheme.surface)
                        .padding(
                            start = 16.dp,
                            top = imageHeight - imageOffset,
                            end = 16.dp,
                            bottom = if (levelExpiration != null) 20.dp else 34.dp
                        )
                ) {
                    // Adds a 16dp gap between the bottom of the logo and the title text.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.my_status),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.bodyMediumRegular,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = levelName,
                        modifier = Modifier.testTag(ComposeTestTags.Rewards.StatusTab.Text.CURRENT_LEVEL_NAME.identifier),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.displayMediumBold,
                        textAlign = TextAlign.Center
                    )
                    bonusSmiles?.let {
                        // The pill appears only when the model is present and its count is
                        // positive, so a count of 0 hides it.
                        if (it.bonusSmiles > 0) {
                            // Builds two styled spans. The first is the count in bold with the
                            // model's highlight colour; it uses a plural resource chosen by the
                            // count, with the formatted number as the argument. The second, after
                            // a space, is the per-order label in regular onSurface text.
                            val bonusSmilesPerOrderString = buildAnnotatedString {
                                withStyle(
                                    style = ScootersTheme.typography.titleSmallBold.copy(
                                        color = it.bonusSmilesTextHighlightColor.toColor()
                                    ).toSpanStyle()
                                ) {
                                    append(
                                        pluralStringResource(
                                            id = R.plurals.bonus_smiles_format,
                                            count = it.bonusSmiles,
                                            it.bonusSmiles.format()
                                        )
                                    )
                                }
                                appendSpace()
                                withStyle(
                                    style = ScootersTheme.typography.titleSmallRegular.copy(
                                        color = ScootersTheme.colorScheme.onSurface
                                    ).toSpanStyle()
                                ) {
                                    append(stringResource(id = R.string.per_order))
                                }
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            // The border is applied before the padding, so it hugs the outer edge
                            // and the text sits 9dp in from the sides and 6dp from the top and
                            // bottom.
                            Text(
                                modifier = Modifier
                                    .border(
                                        width = 1.dp,
                                        color = it.bonusSmilesStrokeColor.toColor(),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 9.dp, vertical = 6.dp)
                                    .testTag(ComposeTestTags.Rewards.StatusTab.Text.CURRENT_LEVEL_BONUS_SMILES_PER_ORDER.identifier),
                                text = bonusSmilesPerOrderString,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // The expiration row is shown only for a non-null value, which is passed as-is
                    // into both format strings.
                    levelExpiration?.let {
                        // Screen readers get a separately formatted description, which replaces
                        // the visible text through the semantics block below.
                        val expirationContentDescription =
                            stringResource(R.string.expiration_content_description_format, it)
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            modifier = Modifier
                                .testTag(ComposeTestTags.Rewards.StatusTab.Text.CURRENT_LEVEL_EXPIRATION_DATE.identifier)
                                .semantics {
                                    contentDescription = expirationContentDescription
                                },
                            text = stringResource(R.string.expiration_format, it),
                            color = ScootersTheme.colorScheme.onSurface,
                            style = ScootersTheme.typography.labelSmallRegular,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the header without bonus info, with only the title, level name and expiration row in
 * the card.
 */
@TestLoyaltyLevelThemings
@Composable
private fun MyStatusHeaderPreview() {
    ScootersTheme {
        MyStatusHeader(
            levelName = "Gold",
            levelExpiration = "12/12/2023",
            logoImageUrl = "www.example.com",
            bonusSmiles = null,
        )
    }
}

/**
 * Previews the header with a 100-count bonus pill, using the default theming details' accent
 * colour for the stroke and its primary colour for the highlight.
 */
@TestLoyaltyLevelThemings
@Composable
private fun MyStatusHeaderWithBonusSmilesPreview() {
    ScootersTheme {
        MyStatusHeader(
            levelName = "Gold",
            levelExpiration = "12/12/2023",
            logoImageUrl = "www.example.com",
            bonusSmiles = MyStatusHeaderBonusSmilesUiModel(
                bonusSmiles = 100,
                bonusSmilesStrokeColor = LoyaltyLevelThemingDetails.default.accent,
                bonusSmilesTextHighlightColor = LoyaltyLevelThemingDetails.default.primary,
            ),
        )
    }
}
