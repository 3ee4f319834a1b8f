/*
 * Draws the tall header backdrop of the order confirmation screen: a full-width 424 dp box clipped
 * to a shape with an arc along its bottom edge and filled with a gradient picked per app theme.
 * The public composable collects the main view model's appTheme flow with lifecycle awareness and
 * passes the current value to a private content composable, so a theme change recomposes the
 * header with the new gradient. The previews call that content composable directly with a theme
 * and need no view model.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel

@Composable
fun OrderConfirmationHeaderBackground(
    model: MainViewModel = getMainViewModel(),
) {
    // Reading value here subscribes this composable, so every new theme emission recomposes it.
    val theme = model.appTheme.collectAsStateWithLifecycle().value
    OrderConfirmationHeaderBackgroundContent(theme)
}

@Composable
private fun OrderConfirmationHeaderBackgroundContent(theme: AppTheme) {
    // Clip comes before background so the gradient is painted only inside the arc shape; swapped,
    // the full rectangle would be filled.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(424.dp)
            .clip(bottomArcShape(Dimensions.headerBackgroundBottomArcHeightDefault))
            .background(getOrderConfirmationGradient(theme))
    )
}

/**
 * As an expression over the enum with no else branch, every AppTheme value must be listed here for
 * this to compile.
 */
private fun getOrderConfirmationGradient(theme: AppTheme): Brush {
    return when (theme) {
        // Infinite offsets resolve to the box size, so this line runs from the top-right corner to
        // the bottom-left; each stop is a fraction of that line.
        AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0XFFE29EE5),
                0.347f to Color(0XFFD92030),
                0.608f to Color(0XFFAB192D),
                1f to Color(0XFF750F1D),
            ),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
        // Stops are written as fractions: 55/1000 puts the light blue at 0.055 and 35/100 puts the
        // mid blue at 0.35.
        AppTheme.CANDY_LAND_DEFAULT -> Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0XFFFFFFFF),
                55F/1000F to Color(0XFFE4F7FF),
                35F/100F to Color(0XFF5CBEE5),
                1f to Color(0XFF0A9DD8),
            ),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
        // Runs top to bottom over the box height, so the 373/1000 stop sits about 0.373 × 424 ≈
        // 158 dp down.
        AppTheme.MR_MINT -> Brush.verticalGradient(
            colorStops = arrayOf(
                0f to Color(0xFFFFE1E9),
                373f/1000f to Color(0xFFF77AB9),
                634f/1000f to Color(0xFFFC62AB),
                1f to Color(0xFFFF4654),
            ),
        )
        // Without start or end, linearGradient runs from the top-left corner to the bottom-right.
        AppTheme.QUEEN_FROSTINE -> Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0xFFC6EAF9),
                0.65f to Color(0xFF0090D1),
                1f to Color(0xFF00519B),
            ),
        )
        // Same diagonal as the default, top-left to bottom-right, stated explicitly.
        AppTheme.GRAMMA_NUTT -> Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0xFFFE9AC1),
                0.25f to Color(0xFF949ECE),
                0.566f to Color(0xFF1B81C2),
                1f to Color(0xFF0A459C),
            ),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        )
        AppTheme.JOLLY -> Brush.linearGradient(
            colorStops = arrayOf(
                0f to Color(0xFFFEE5B3),
                0.252f to Color(0xFFE2ADD6),
                0.495f to Color(0XFFDA61AE),
                0.69f to Color(0xFF943D90),
                1f to Color(0xFF5C1F78),
            ),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        )
        AppTheme.KING_CANDY -> Brush.verticalGradient(
            colorStops = arrayOf(
                0f to Color(0xFFA45EAE),
                0.211f to Color(0XFFFC62AB),
                0.423f to Color(0xFFFE602A),
                1f to Color(0XFFFFBC40),
            ),
        )
    }
}

/**
 * Renders one preview for each theme that AppThemePreviewProvider supplies.
 */
@Composable
@Preview
private fun OrderConfirmationHeaderBackgroundPreview(
    @PreviewParameter(AppThemePreviewProvider::class) theme: AppTheme,
) {
    OrderConfirmationHeaderBackgroundContent(theme)
}

/**
 * A single preview fixed to the DEFAULT theme.
 */
@Preview
@Composable
private fun OrderConfirmationHeaderBackgroundXmlPreview() {
    OrderConfirmationHeaderBackgroundContent(AppTheme.DEFAULT)
}
