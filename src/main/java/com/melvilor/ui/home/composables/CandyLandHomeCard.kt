/*
 * Renders a tappable home-screen card promoting the Candy Land game, styled to match the current
 * app theme. The public entry point collects the theme from the main view model and passes it,
 * with the click callback, to a stateless content composable. The preview also calls that content
 * composable directly. The theme selects the card's background image through a private extension
 * property and decides the headline colour. Taps are forwarded unchanged to the caller's
 * `onClick`.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.ImageBox
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeHeadlineLargeBold
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel

@Composable
fun CandyLandHomeCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: MainViewModel = getMainViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new theme emission
    // recomposes the card. The `by` delegate makes reads yield a plain `AppTheme`.
    val currentAppTheme by model.appTheme.collectAsStateWithLifecycle()

    // Keeping the view model out of the content composable lets previews and callers supply any
    // theme without a `MainViewModel`.
    CandyLandHomeCardContent(
        currentAppTheme = currentAppTheme,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
fun CandyLandHomeCardContent(
    currentAppTheme: AppTheme,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before `fillMaxWidth`, so the card always spans the
    // available width. The hovered elevation matches the default, so the card does not rise on
    // hover.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(30.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp, hoveredElevation = 4.dp),
    ) {
        // A fixed aspect ratio is passed to `ImageBox` so every theme's background image is laid
        // out with the same proportions.
        ImageBox(
            image = painterResource(currentAppTheme.homeBackgroundCardImageRes),
            contentAlignment = Alignment.TopStart,
            aspectRatio = 1.5391121f,
            contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
        ) {
            // The text column is limited to 56% of the card width, which keeps the logo and labels
            // on the left side of the background image.
            Column(
                modifier = Modifier.fillMaxWidth(.56f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null content description marks the logo as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.candy_land_logo),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is uppercased at runtime, so the string resource and its
                    // translations can be stored in normal case.
                    Text(
                        text = stringResource(R.string.play_the_game).uppercase(),
                        modifier = Modifier
                            .background(Color(0xFFFC584C), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = ScootersTheme.colorScheme.onTertiary,
                        style = ScootersTheme.typography.bodySmallBold,
                    )
                    // `padding(10.dp)` on an empty `Spacer` adds 10dp on each side, giving 20dp of
                    // vertical gap between the label and the headline.
                    Spacer(Modifier.padding(10.dp))
                    Text(
                        text = stringResource(R.string.candy_land_wheel_spin),
                        color = if (currentAppTheme == AppTheme.MR_MINT) {
                            ScootersTheme.colorScheme.onBackground
                        } else {
                            ScootersTheme.colorScheme.onPrimary
                        },
                        style = figtreeHeadlineLargeBold.copy(
                            shadow = Shadow(
                                offset = Offset(0f, 3f),
                                color = ScootersTheme.colorScheme.textShadow,
                                blurRadius = 4.7f
                            )
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The `when` has no `else` branch, so adding an `AppTheme` entry will not compile until that entry
 * is mapped to an image here. Five themes share the base image.
 */
private val AppTheme.homeBackgroundCardImageRes: Int
    get() = when (this) {
        AppTheme.DEFAULT,
        AppTheme.CANDY_LAND_DEFAULT,
        AppTheme.BUDDY,
        AppTheme.JOVIE,
        AppTheme.NARWHAL ->
            R.drawable.candy_land_home_screen_card_base_theme

        AppTheme.MR_MINT ->
            R.drawable.candy_land_home_screen_card_mr_mint

        AppTheme.QUEEN_FROSTINE ->
            R.drawable.candy_land_home_screen_card_queen_frostine

        AppTheme.GRAMMA_NUTT ->
            R.drawable.candy_land_home_screen_card_gramma_nutt

        AppTheme.JOLLY ->
            R.drawable.candy_land_home_screen_card_jolly

        AppTheme.KING_CANDY ->
            R.drawable.candy_land_home_screen_card_king_candy
    }

/**
 * Renders one preview per theme supplied by `AppThemePreviewProvider`. It is wrapped in
 * `ScootersTheme` so the colour scheme and typography lookups resolve.
 */
@Preview(showBackground = true)
@Composable
private fun HomeCardPreview(
    @PreviewParameter(AppThemePreviewProvider::class) theme: AppTheme
) {
    ScootersTheme {
        CandyLandHomeCardContent(currentAppTheme = theme, onClick = {})
    }
}
