/*
 * Renders a theme picker: a scrolling stack of an illustration, an expandable info box, a card
 * listing every AppTheme and a legal notice, all over a vertical gradient, with a back button and
 * an optional full-screen Lottie overlay on top. The current theme is read from
 * LocalAppliedAppTheme. A click passes the chosen theme to mainViewModel.setAppTheme and may raise
 * a saveable flag that shows ThemeSelectionAnimation. The gradient's start color lives in saveable
 * state, and a LaunchedEffect keyed on the theme updates it, after a one-second wait for
 * non-DEFAULT themes when system motion is on. The color change is then tweened over 800 ms.
 */
package com.melvilor.ui.elf.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.NavigationButton
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.isSystemMotionEnabled
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.utils.colorSaver
import com.melvilor.ui.utils.dpSaver
import com.melvilor.utils.blockClicks
import com.melvilor.utils.getNameResId
import com.melvilor.utils.safeDrawingPaddingTop
import kotlinx.coroutines.delay

/**
 * Share of the illustration's measured height used as the column's top padding, so the cards
 * overlap the image's lower part; a 1000 px tall image gives 800 px of padding, converted to dp.
 */
const val CONTENT_TOP_PADDING_ILLUSTRATION_PERCENT = 0.8f
/**
 * Fixed bottom stop of the background gradient, the same for every theme.
 */
private val BACKGROUND_GRADIENT_END = Color(0xFFFFFCE9)

@Composable
fun ElfThemeSelectorScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = hiltViewModel(),
) {
    val theme = LocalAppliedAppTheme.current
    // Starts at 0.dp, so the column has no top padding until the image is first measured; dpSaver
    // keeps the measured value across recreation.
    val illustrationHeight = rememberSaveable(saver = dpSaver) {  mutableStateOf(0.dp) }
    // Set only by a theme click and cleared when the overlay's animation finishes; being saveable,
    // an overlay in progress is shown again after recreation.
    val showThemeAnimation = rememberSaveable { mutableStateOf(false) }
    val descriptionExpanded = rememberSaveable { mutableStateOf(false) }

    // Seeded from the current theme so the first frame already has the right color and nothing
    // animates on entry.
    val backgroundGradientStartState = rememberSaveable(saver = colorSaver) {
        mutableStateOf(theme.backgroundGradientStart())
    }

    val density = LocalDensity.current
    // Read during composition and captured by the effect below; the effect is not keyed on it, so
    // a change alone does not restart the effect.
    val systemMotionEnabled = isSystemMotionEnabled

    val backgroundGradientStart by animateColorAsState(
        targetValue = backgroundGradientStartState.value,
        animationSpec = tween(durationMillis = 800),
        label = "backgroundGradientStartAnimation",
    )

    // Restarts on every theme change and cancels a run still waiting, so only the latest theme's
    // color is applied. With BUDDY and motion on, the target changes at 1000 ms and the tween ends
    // about 1800 ms after the pick. For DEFAULT, or with motion off, it changes at once.
    LaunchedEffect(theme) {
        // wait for theme selection animation
        if (theme != AppTheme.DEFAULT && systemMotionEnabled) delay(1_000)

        backgroundGradientStartState.value = theme.backgroundGradientStart()
    }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The top quarter is a solid start color that then blends to the end color; because
        // background comes before verticalScroll, the gradient is drawn on the box's bounds and
        // does not move with the scrolled content.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        0f to backgroundGradientStart,
                        0.25f to backgroundGradientStart,
                        1f to BACKGROUND_GRADIENT_END,
                    ),
                )
                .verticalScroll(rememberScrollState()),
        ) {
            // Image and Column are children of the same Box and overlap; the column's top padding
            // decides how much of the image stays uncovered.
            Image(
                painter = painterResource(R.drawable.elf_theme_selector_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .onSizeChanged {
                        // Runs after layout with the size in pixels; writing the state recomposes
                        // the column with the new top padding.
                        illustrationHeight.value = with(density) {
                            (it.height * CONTENT_TOP_PADDING_ILLUSTRATION_PERCENT).toDp()
                        }
                    },
            )

            // navigationBarsPadding comes first, so the inset is added on top of the content
            // margins.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(
                        start = Dimensions.contentMarginHorizontalDefault,
                        top = illustrationHeight.value,
                        end = Dimensions.contentMarginHorizontalDefault,
                        bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ExpandableBox(
                    title = stringResource(R.string.elf_earn_badges_title),
                    description = stringResource(R.string.elf_earn_badges_description),
                    isExpanded = descriptionExpanded.value,
                    onClick = { descriptionExpanded.value = descriptionExpanded.value.not() },
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(Modifier.height(20.dp))

                // The overlay flag becomes true for any non-DEFAULT pick; whether the overlay
                // appears also depends on the theme having an animation resource.
                ThemeSelectionCard(
                    title = stringResource(R.string.elf_choose_theme_title),
                    description = stringResource(R.string.elf_choose_theme_description),
                    currentSelectedTheme = theme,
                    onThemeClick = {
                        mainViewModel.setAppTheme(it, isUserTriggered = true)
                        showThemeAnimation.value = it != AppTheme.DEFAULT
                    },
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(Modifier.height(20.dp))

                Text(
                    text = stringResource(R.string.elf_theme_legal_notice),
                    color = ScootersTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
            }
        }

        // Placed after the scroll box, so it is drawn above the content and stays fixed while it
        // scrolls.
        NavigationButton(
            icon = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.back),
            onClick = onBackClick,
            modifier = Modifier
                .safeDrawingPaddingTop()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                ),
        )

        // Drawn last, so it covers the whole screen, the back button included; both the click flag
        // and an animation resource are needed.
        if (showThemeAnimation.value && theme.themeSelectionAnimationResId() != null) {
            ThemeSelectionAnimation(
                theme = theme,
                onAnimationEnd = { showThemeAnimation.value = false },
            )
        }
    }
}

/**
 * Emits nothing when the theme has no animation resource. The composition loads from the raw
 * resource, and animateLottieCompositionAsState plays it once by default, so progress ends at 1f.
 */
@Composable
private fun ThemeSelectionAnimation(
    theme: AppTheme,
    onAnimationEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val resId = theme.themeSelectionAnimationResId()
        ?: return
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val progress by animateLottieCompositionAsState(composition)
    // Announced as the overlay's content description, built from the applying_theme string and the
    // theme's display name.
    val message = stringResource(R.string.applying_theme, stringResource(theme.getNameResId()))

    // Runs on every progress change, but only the exact value 1f ends the animation.
    LaunchedEffect(progress, onAnimationEnd) {
        if (progress == 1f) onAnimationEnd()
    }

    LottieAnimation(
        composition = composition,
        modifier = modifier
            .fillMaxSize()
            .blockClicks()
            .semantics(mergeDescendants = false) {
                contentDescription = message
            },
        renderMode = RenderMode.HARDWARE,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows one ThemeCard per AppTheme entry, in declaration order, each preceded by a 16 dp spacer,
 * so the first spacer also separates the description from the cards. A card is selected only when
 * its theme equals currentSelectedTheme; clicks go straight to onThemeClick.
 */
@Composable
fun ThemeSelectionCard(
    title: String,
    description: String,
    currentSelectedTheme: AppTheme,
    onThemeClick: (AppTheme) -> Unit,
    modifier: Modifier = Modifier,
) {
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = ScootersTheme.colorScheme.surface,
            contentColor = ScootersTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
        ),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier,
                style = ScootersTheme.typography.titleLargeBold,
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = description,
                style = ScootersTheme.typography.bodyMediumRegular,
            )

            AppTheme.entries.forEach { theme ->
                Spacer(Modifier.height(16.dp))

                ThemeCard(
                    theme = theme,
                    isSelected = currentSelectedTheme == theme,
                    onThemeClick = onThemeClick,
                )
            }
        }
    }
}

/**
 * Wraps the screen in ScootersTheme with a no-op back action; the view model still comes from the
 * hiltViewModel default.
 */
@Composable
private fun ElfThemeSelectorScreenPreview() {
    ScootersTheme {
        ElfThemeSelectorScreen(onBackClick = {})
    }
}

/**
 * Maps each theme to its selection animation, or null when it has none. As an exhaustive when, it
 * has to be extended for every new AppTheme entry.
 */
private fun AppTheme.themeSelectionAnimationResId(): Int? {
    return when (this) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
        AppTheme.JOLLY, AppTheme.KING_CANDY -> null
        AppTheme.BUDDY -> R.raw.elf_theme_selection_animation_buddy
        AppTheme.JOVIE -> R.raw.elf_theme_selection_animation_jovie
        AppTheme.NARWHAL -> R.raw.elf_theme_selection_animation_narwhal
    }
}

/**
 * Seven themes share one start color, and the other three each get their own. The when is
 * exhaustive too, so a new AppTheme entry needs a color here.
 */
private fun AppTheme.backgroundGradientStart(): Color {
    return when (this) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
        AppTheme.JOLLY, AppTheme.KING_CANDY -> Color(0xFFE4EEF6)
        AppTheme.BUDDY -> Color(0xFF54B948)
        AppTheme.JOVIE -> Color(0xFFFF8DA9)
        AppTheme.NARWHAL -> Color(0xFF4FB4FF)
    }
}
