/*
 * Shows the user's smile count as a pluralized, formatted string, centred in a full-width header
 * with an arced bottom edge coloured by loyalty level. The header's height comes from measuring
 * that text in the same style it is drawn with, plus fixed vertical margins. A flag decides
 * whether the area outside the arc gets the theme background or stays transparent. Two previews
 * render the header with a large count, one for each background mode.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.utils.blockClicks
import com.melvilor.utils.format
import com.melvilor.utils.toColor

@Composable
fun SmileCountMiniHeader(
    smileCount: Int,
    fillTransparentArea: Boolean,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // smileCount picks the plural form, and its formatted value fills the placeholder in the
    // string.
    val smilesText = pluralStringResource(R.plurals.smiles_count_format, smileCount, smileCount.format())
    val textStyle = ScootersTheme.typography.displaySmallBold

    val contentVerticalMargin = 16.dp

    // Header height is the measured text height plus a margin above and below
    val boxHeight = with(density) {
        // The text is measured with the same textStyle the Text below uses, so the box fits it.
        // For example, a 40px-high line at density 2 becomes 20.dp, making boxHeight 20 + 2 × 16 =
        // 52.dp.
        textMeasurer.measure(text = smilesText, style = textStyle).size.height.toDp()
    } + contentVerticalMargin * 2

    // This colour is painted before the clip, so it fills the corners that the arc cuts away.
    val boxBackgroundColor =
        if (fillTransparentArea)

            ScootersTheme.colorScheme.background
        else
            Color.Transparent

    // Only the RIDE_OR_DIE level uses the primary colour here; every other level uses the
    // secondary colour.
    val boxClipAndBackgroundColor = if (ScootersTheme.loyaltyLevelThemingDetails.currentLevel == LoyaltyLevel.RIDE_OR_DIE)
        ScootersTheme.loyaltyLevelThemingDetails.primary.toColor()
    else
        ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()

    val arcShape = bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore)

    // Modifier order matters here. The first background fills the whole rectangle, and the clip
    // then limits the second background to the arc shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(boxHeight)
            .blockClicks()
            .background(boxBackgroundColor)
            .clip(arcShape)
            .background(boxClipAndBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = smilesText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                )
                .testTag(ComposeTestTags.Rewards.RewardsTab.SmileCountMiniHeader.SMILE_COUNT.identifier),
            color = ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor(),
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun SmileCountMiniHeaderOpaqueBackgroundPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class) loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails
) {
    // The theming details come from the preview parameter provider, so a preview is rendered for
    // each set it supplies.
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        SmileCountMiniHeader(
            smileCount = 1000000,
            fillTransparentArea = true
        )
    }
}

/**
 * This preview uses the default theme with a transparent outer area, so only the arc shape is
 * coloured.
 */
@Composable
private fun SmileCountMiniHeaderOpaqueBackgroundPreview() {
    ScootersTheme {
        SmileCountMiniHeader(
            smileCount = 1000000,
            fillTransparentArea = false
        )
    }
}
