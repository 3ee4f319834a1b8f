/*
 * Draws the home screen backdrop for the current theme: a full-size column painted with a
 * theme-specific vertical brush, with the theme's pattern image in its lower half. HomeBackground
 * reads the theme from the main view model and passes it to HomeBackgroundContent.
 * HomeBackgroundContent takes the theme as a plain argument, so previews can render it for any
 * theme without a view model. getHomeBackgroundGradient maps each theme to its brush.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.getBackgroundPatternImageResId

@Composable
fun HomeBackground(mainViewModel: MainViewModel = getMainViewModel()) {
    // Collecting with lifecycle awareness pauses the flow while the screen is below STARTED. Each
    // new theme value recomposes the content with the matching brush and image.
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    HomeBackgroundContent(appTheme = appTheme)
}

@Composable
fun HomeBackgroundContent(appTheme: AppTheme, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(getHomeBackgroundGradient(appTheme)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer and the image both have weight 1f, so they split the column's height equally.
        // The top half shows only the gradient, and the pattern fills the bottom half.
        Spacer(Modifier.weight(1f))
        // FillWidth scales the pattern to the full width while keeping its aspect ratio. TopCenter
        // pins it to the top of its half, so any extra scaled height runs past the bottom edge.
        Image(
            painter = painterResource(id = appTheme.getBackgroundPatternImageResId()),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}

private fun getHomeBackgroundGradient(theme: AppTheme): Brush {
    // The when returns a value and has no else branch, so it must name every theme. A theme added
    // elsewhere fails to compile until it gets a brush here.
    return when(theme) {
        // Both stops use the same colour, so this is a flat fill. The Elf themes, which this file
        // predates, keep it too.
        AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> Brush.verticalGradient(
            colorStops = *arrayOf(0f to Color(0xFFFAF9F9), 1f to Color(0xFFFAF9F9))
        )
        // The stop fractions are fractions of the background's height, and colours blend between
        // neighbouring stops. Past the last stop the last colour holds, so here the light blue at
        // 0.87 continues down to the bottom.
        AppTheme.CANDY_LAND_DEFAULT -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.33f to Color(0xFFFFFDFE),
                0.46f to Color(0xFFF7E2F3),
                0.87f to Color(0xFFD0F5FF),
            )
        )

        AppTheme.MR_MINT -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.33f to Color(0xFFFFFFFF),
                0.46f to Color(0xFFFDDFEE),
                0.87f to Color(0xFFFDDFEE),
            )
        )

        AppTheme.QUEEN_FROSTINE -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.33f to Color(0xFFFDFFFF),
                0.46f to Color(0xFFCDE9F6),
                0.87f to Color(0xFFFFF1F5),
            )
        )

        AppTheme.GRAMMA_NUTT -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.333f to Color(0xFFFFFEFE),
                0.46f to Color(0xFFFFEBF3),
                0.87f to Color(0xFFB6C8E2),
            )
        )

        AppTheme.JOLLY -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.33f to Color(0xFFFFFEFD),
                0.46f to Color(0xFFFFF5E1),
                0.87f to Color(0xFFD4CEE6),
            )
        )

        AppTheme.KING_CANDY -> Brush.verticalGradient(
            colorStops = *arrayOf(
                0.00f to Color(0xFFFFFFFF),
                0.33f to Color(0xFFFFFFFF),
                0.46f to Color(0xFFFEE5F1),
                0.87f to Color(0xFFFFD8CC),
            )
        )
    }
}

/**
 * The provider supplies the themes, and one preview is rendered for each theme it yields.
 */
@Preview
@Composable
private fun HomeBackgroundPreview(@PreviewParameter(provider = AppThemePreviewProvider::class) theme: AppTheme) {
    HomeBackgroundContent(theme)
}
