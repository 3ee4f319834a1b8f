/*
 * Draws a home-screen hero made of a looping Lottie backdrop that depends on the theme, with
 * greeting content and a start-order button stacked over it. ElfHomeHero measures its own Box
 * height and passes it to BackdropAnimation. BackdropAnimation uses that height both as its
 * reported layout height and as the scroll distance over which it fades out. The backdrop reads
 * the applied theme and draws nothing when getBackdropAnimationResId gives null. Its alpha is
 * derived state that reads the shared LazyListState, so scrolling the list drives the fade.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melvilor.ui.common.composables.ThemePreviews
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun ElfHomeHero(
    timelyGreeting: Pair<Int, String>,
    isSignedIn: Boolean,
    availableSmiles: Int?,
    lazyListState: LazyListState,
    onRewardSmilesCountClick: () -> Unit,
    onStartOrderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Measured pixel height of the Box, updated by onSizeChanged; it holds 0 until the first
    // measurement arrives.
    var heroHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { heroHeight = it.height },
    ) {
        BackdropAnimation(
            lazyListState = lazyListState,
            heroHeight = heroHeight,
            modifier = Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Reports heroHeight instead of the animation's own measured height, so the
                    // backdrop follows the hero's size rather than setting it; any part of the
                    // animation taller than that is drawn past the reported bounds.
                    layout(constraints.maxWidth, heroHeight) {
                        placeable.place(0, 0)
                    }
                },
        )

        // The caller's modifier is applied to this content column, not to the outer Box.
        Column(modifier = modifier.fillMaxWidth()) {
            HomeHeroCommonContent(
                timelyGreeting = timelyGreeting,
                isSignedIn = isSignedIn,
                availableSmiles = availableSmiles,
                onRewardSmilesCountClick = onRewardSmilesCountClick,
                modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            )
            Spacer(modifier = Modifier.height(48.dp))
            StartOrderButton(
                onClick = onStartOrderClick,
            )
        }
    }
}

/**
 * Renders the backdrop Lottie animation behind the hero content.
 * Alpha is derived directly from the LazyListState scroll offset.
 */
@Composable
private fun BackdropAnimation(
    lazyListState: LazyListState,
    heroHeight: Int,
    modifier: Modifier = Modifier,
) {
    val appTheme = LocalAppliedAppTheme.current
    // Themes with no backdrop return here, so nothing is emitted and no composition is loaded.
    val animationResId = getBackdropAnimationResId(appTheme) ?: return

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(animationResId),
    )

    // Keyed on heroHeight, so the derived state is rebuilt with the new divisor when the hero is
    // remeasured; derivedStateOf recomposes only when the computed alpha actually changes, not on
    // every scroll pixel.
    val alpha by remember(heroHeight) {
        derivedStateOf {
            val firstItem = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
            when {
                // Item 0 is visible: derive alpha from its scroll offset
                firstItem != null && firstItem.index == 0 -> {
                    // The offset goes negative as item 0 scrolls up, so it is negated into a
                    // scrolled distance. With heroHeight 600 and offset -150, the distance is 150,
                    // 150/600 = 0.25, and alpha is 0.75. At offset -600 or further, the clamp
                    // holds it at 1 and alpha is 0.
                    1f - (-firstItem.offset).toFloat().div(heroHeight).coerceIn(0f, 1f)
                }
                // Item 0 fully scrolled past: hide animation
                lazyListState.firstVisibleItemIndex > 0 -> 0f
                // Otherwise keep the animation fully visible
                else -> 1f
            }
        }
    }

    LottieAnimation(
        composition = composition,
        modifier = modifier
            .fillMaxWidth()
            .alpha(alpha)
            .graphicsLayer(),
        iterations = LottieConstants.IterateForever,
        renderMode = RenderMode.HARDWARE,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * The when is exhaustive over AppTheme with no else, so a new AppTheme value will not compile
 * until it is added here; only BUDDY, JOVIE and NARWHAL map to a raw animation.
 */
private fun getBackdropAnimationResId(appTheme: AppTheme): Int? {
    return when (appTheme) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
        AppTheme.JOLLY, AppTheme.KING_CANDY -> null
        AppTheme.BUDDY -> R.raw.elf_home_screen_backdrop_animation_buddy
        AppTheme.JOVIE -> R.raw.elf_home_screen_backdrop_animation_jovie
        AppTheme.NARWHAL -> R.raw.elf_home_screen_backdrop_animation_narwhal
    }
}

/**
 * Renders the hero under each ThemePreviews configuration, signed in with sample smiles and no-op
 * callbacks.
 */
@ThemePreviews
@Composable
private fun ElfHomeHeroPreview() {
    ScootersTheme {
        ElfHomeHero(
            timelyGreeting = TIME_GREETING_PREVIEW_DATA,
            lazyListState = rememberLazyListState(),
            isSignedIn = true,
            availableSmiles = 888,
            onRewardSmilesCountClick = {},
            onStartOrderClick = {},
        )
    }
}
