/*
 * Draws a centred, wrapping row of small rounded indicators, one per carousel page, and widens the
 * one whose index equals activePage. Two previews render the same two-page and four-page rows
 * inside the theme, the second on a small, high-density device spec.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * activePage is matched against zero-based indices, so a value outside 0 until pageCount leaves
 * every indicator narrow, and a pageCount of zero or less draws nothing.
 */
@Composable
fun CarouselPageIndicators(
    activePage: Int,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indicatorColor: Color = ScootersTheme.colorScheme.onBackground
) {
    // FlowRow moves indicators onto further lines if they outgrow the width left after the
    // horizontal margins.
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
        ),
        horizontalArrangement = Arrangement.Center
    ) {
        // Padding is applied before clipping, so it stays as clear space: each narrow dot takes
        // 9.dp and the active one 20.dp, which gives 47.dp for four pages.
        repeat(pageCount) {
            // The active page is drawn as a wider pill
            Box(
                Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(indicatorColor)
                    .width(if (activePage == it) 16.dp else 5.dp)
                    .height(5.dp)
            )
        }
    }
}

@Preview
@Composable
private fun CarouselPageIndicatorsPreview() {
    ScootersTheme {
        Column {
            CarouselPageIndicators(0, 2)
            Spacer(Modifier.height(16.dp))
            CarouselPageIndicators(0, 4)
        }
    }
}

/**
 * The spec is 400px at 560dpi, which is about 114.dp wide, so the same rows are checked on a very
 * narrow screen.
 */
@Preview(
    name = "extreme",
    device = "spec:width=400px,height=630px,dpi=560,isRound=false,chinSize=0dp,orientation=portrait"
)
@Composable
private fun CarouselPageIndicatorsExtremePreview() {
    ScootersTheme {
        Column {
            CarouselPageIndicators(0, 2)
            Spacer(Modifier.height(16.dp))
            CarouselPageIndicators(0, 4)
        }
    }
}
