/*
 * Draws a full-width header that shows a pluralized smile count centred over a faint, tinted
 * squiggle pattern, with its bottom edge cut by an arc. The header height is worked out before
 * layout: the same plural string is measured in the same style the Text uses, and the pixel height
 * is converted to dp with the current density. A preview renders the header with a fixed count for
 * each background setting.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.utils.blockClicks

@Composable
fun SmileCountMiniHeader(
    smileCount: Int,
    showBackground: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding is added twice, above and below, so text measuring 40dp gives a 72dp header.
    val verticalPadding = 16.dp
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = ScootersTheme.typography.displaySmallBold
    // The header is as tall as the measured count text plus padding above and below.
    val textLayoutResult =
        textMeasurer.measure(
            text =
                pluralStringResource(
                    R.plurals.smiles_count_format,
                    smileCount,
                    smileCount,
                ),
            style = textStyle,
        )
    // The measured height is in pixels and must be converted before it can be used as a dp height.
    // At density 3, for example, 120px becomes 40dp.
    val textHeightPx = textLayoutResult.size.height
    val textHeightDp = with(density) { textHeightPx.toDp() }

    // Modifier order matters here. The first background fills the full rectangle before clipping,
    // so the area outside the arc shows either the theme background or nothing. The second
    // background comes after the clip and fills only the arc shape.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .fillMaxWidth()
                .height(height = textHeightDp + (verticalPadding * 2))
                .blockClicks()
                .background(if (showBackground) ScootersTheme.colorScheme.background else Color.Transparent)
                .clip(bottomArcShape(18.dp))
                .background(color = ScootersTheme.colorScheme.onPrimaryContainer),
    ) {
        // The image fills the box and is cropped to cover it. Low alpha and the tint make it a
        // faint texture, and its null description keeps it out of accessibility.
        Image(
            painter = painterResource(id = R.drawable.squiggles),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.05f,
            colorFilter = ColorFilter.tint(color = ScootersTheme.colorScheme.onPrimary),
        )
        // This text must use the same string and style as the measurement above, or the box height
        // will no longer match what is drawn.
        Text(
            text =
                pluralStringResource(
                    R.plurals.smiles_count_format,
                    smileCount,
                    smileCount,
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                    .testTag(ComposeTestTags.RewardsStore.RewardsTab.SmileCountMiniHeader.SMILE_COUNT.identifier),
            color = ScootersTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

/**
 * Shows a count of 100 once for each showBackground value supplied by the preview parameter
 * provider.
 */
@Preview
@Composable
private fun SmileCountMiniHeaderPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) showBackground: Boolean,
) {
    ScootersTheme {
        com.melvilor.ui.rewardsstore.rewardstab.composables.SmileCountMiniHeader(
            smileCount = 100,
            showBackground = showBackground,
        )
    }
}
