/*
 * Shows the screen after a prize is won: a themed header holding the prize image, the prize name,
 * buttons to return home or spin again, a themes link for theme prizes, and a confetti animation
 * drawn over it all. CandyLandPrizeScreen reads the app theme from the main view model and the
 * prize model from its own Hilt view model, then passes plain values to
 * CandyLandPrizeScreenContent, which the preview also calls directly. The content keeps two
 * saveable flags: one for whether the confetti still plays, and one for whether the no-spins
 * dialog is open. The spin-again button calls back or opens that dialog depending on
 * spinsAvailable.
 */
package com.melvilor.ui.candyland.prize

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.network.models.CandyLandPrizeType
import com.melvilor.ui.candyland.composables.NoWheelSpinsDialog
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.ImageBox
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.getHeaderBackgroundImage

/**
 * The view models are default parameters, so callers can pass their own instances. The theme is
 * collected with collectAsStateWithLifecycle, so collection pauses while the lifecycle is below
 * STARTED.
 */
@Composable
fun CandyLandPrizeScreen(
    onReturnHomeClick: () -> Unit,
    onSpinAgainClick: () -> Unit,
    onGoToMenuClick: () -> Unit,
    onViewThemeClick: () -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = getMainViewModel(),
    candyLandPrizeViewModel: CandyLandPrizeViewModel = hiltViewModel()
) {
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val uiModel = candyLandPrizeViewModel.uiModel

    CandyLandPrizeScreenContent(
        appTheme = appTheme,
        onReturnHomeClick = onReturnHomeClick,
        onSpinAgainClick = onSpinAgainClick,
        onGoToMenuClick = onGoToMenuClick,
        onViewThemeClick = onViewThemeClick,
        uiModel = uiModel,
        modifier = modifier
    )
}

@Composable
fun CandyLandPrizeScreenContent(
    appTheme: AppTheme,
    onReturnHomeClick: () -> Unit,
    onSpinAgainClick: () -> Unit,
    onGoToMenuClick: () -> Unit,
    onViewThemeClick: () -> Unit,
    uiModel: CandyLandPrizeUiModel,
    modifier: Modifier = Modifier
) {
    // Saved with rememberSaveable so that, after a configuration change, a confetti run that has
    // already finished stays stopped instead of replaying.
    var playConfettiAnimation by rememberSaveable { mutableStateOf(true) }
    // The raw resource is chosen per theme by getCandyfettiPrizeWon. This one composition feeds
    // both the progress tracker below and the LottieAnimation drawn at the end of the Box.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(appTheme.getCandyfettiPrizeWon()))
    // This progress value is only used to detect completion. Its speed and isPlaying must match
    // the LottieAnimation, which runs its own playback with the same arguments, or the confetti
    // would stop at the wrong moment.
    val confettiAnimationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = playConfettiAnimation,
        speed = 1.5f
    )

    // Saveable so an open no-spins dialog survives a configuration change.
    var showNoWheelSpinsDialog by rememberSaveable { mutableStateOf(false) }

    // Stop the confetti once it has played through
    LaunchedEffect(confettiAnimationProgress) {
        // Exact equality works because a single-iteration run ends with progress at exactly 1.0f.
        // The effect is keyed on progress, so it restarts on every frame's new value and only acts
        // on the last one.
        if (confettiAnimationProgress == 1.0f) {
            playConfettiAnimation = false
        }
    }

    Box(
        modifier = modifier
    ) {

        // The modifiers placed before verticalScroll apply to the viewport, so the surface colour
        // and the gradient on top of it stay fixed while the content scrolls. The gradient fades
        // to transparent at 60% of the height. navigationBarsPadding and the bottom padding come
        // after the scroll, so they pad the scrolled content and let its last item clear the
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ScootersTheme.colorScheme.surface)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color(0xBF6CDAD5),
                            0.6f to Color.Transparent
                        )
                    )
                )
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(bottom = Dimensions.contentMarginBottomDefault)
        ) {

            // The header is square (aspect ratio 1) and clipped with a 110.dp bottom arc. The
            // prize image sits at its bottom centre.
            ImageBox(
                image = appTheme.getHeaderBackgroundImage(),
                aspectRatio = 1f,
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .clip(bottomArcShape(110.dp))
                    .testTag(ComposeTestTags.CandyLand.Image.PRIZE_BACKGROUND_IMAGE.identifier)
            ) {
                // If the URL fails to load, the fallback drawable is shown in its place.
                // ContentScale.Crop fills the square without letterboxing.
                AsyncImage(
                    model = uiModel.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .testTag(ComposeTestTags.CandyLand.Image.PRIZE_IMAGE.identifier),
                    contentScale = ContentScale.Crop,
                    error = painterResource(R.drawable.candy_land_prize_fallback)
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.contentMarginHorizontalDefault),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // semantics(true) merges descendants, so accessibility services read the
                // congratulations line and the prize name as one node.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(true) {},
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = stringResource(id = R.string.congrats_you_just_won_a),
                        modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.PRIZE_CONGRATS.identifier),
                        style = ScootersTheme.typography.titleLargeRegular,
                        color = ScootersTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        text = uiModel.prizeName,
                        modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.PRIZE_NAME.identifier),
                        style = ScootersTheme.typography.displaySmallBold,
                        color = ScootersTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                PrimaryButton(
                    onClick = onReturnHomeClick,
                    text = stringResource(id = R.string.return_home),
                    modifier = Modifier.testTag(ComposeTestTags.CandyLand.Button.PRIZE_RETURN_HOME_BUTTON.identifier),
                    size = ButtonSize.SMALL,
                    colors = PrimaryButtonDefaults.colors(
                        containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill),
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The callback only fires when at least one spin remains. For example,
                // spinsAvailable = 1 calls onSpinAgainClick, while 0 or any negative value opens
                // the no-spins dialog instead.
                PrimaryButton(
                    onClick = {
                        if (uiModel.spinsAvailable > 0) {
                            onSpinAgainClick()
                        }
                        else {
                            showNoWheelSpinsDialog = true
                        }
                    },
                    text = stringResource(id = R.string.spin_again),
                    modifier = Modifier.testTag(ComposeTestTags.CandyLand.Button.PRIZE_SPIN_AGAIN_BUTTON.identifier),
                    size = ButtonSize.SMALL,
                    colors = PrimaryButtonDefaults.colors(
                        containerBrush = SolidColor(ScootersTheme.colorScheme.surface),
                        contentColor = ScootersTheme.colorScheme.primary,
                    )
                )

                // Only THEME prizes get the view-themes link and its 32.dp spacer. Every other
                // prize type adds nothing here.
                when (uiModel.prizeType) {
                    CandyLandPrizeType.THEME -> {
                        Spacer(modifier = Modifier.height(32.dp))

                        Text(
                            text = stringResource(id = R.string.view_themes),
                            modifier = Modifier
                                .clickable {
                                    onViewThemeClick()
                                }
                                .testTag(ComposeTestTags.CandyLand.Button.PRIZE_VIEW_THEMES_BUTTON.identifier),
                            style = ScootersTheme.typography.titleSmallBold,
                            color = ScootersTheme.colorScheme.onSurfaceSecondary,
                            textAlign = TextAlign.Center
                        )
                    }
                    else -> {}
                }
            }
        }

        // Declared after the Column inside the Box, so it draws on top of the content.
        // fillMaxWidth with TopCenter alignment and Crop keeps the confetti anchored to the top
        // edge. It is not given a progress value, so it animates by itself under the shared
        // isPlaying flag.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth(),
            isPlaying = playConfettiAnimation,
            speed = 1.5f,
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )
    }

    // The dialog sits outside the Box and shows only while the flag is set. Dismissing it clears
    // the flag. onGoToMenuClick is passed through unchanged, so whatever it does is left to the
    // caller.
    if (showNoWheelSpinsDialog) {
        NoWheelSpinsDialog(
            appTheme = appTheme,
            onGoToMenuClick = onGoToMenuClick,
            onDismiss = { showNoWheelSpinsDialog = false }
        )
    }
}

/**
 * Maps each AppTheme to its confetti raw resource, with five themes sharing the default animation.
 * Because the when is an exhaustive expression over the enum, adding a theme breaks compilation
 * until it is mapped here.
 */
@KoverIgnore("View-level helper")
private fun AppTheme.getCandyfettiPrizeWon(): Int {
    return when(this) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> R.raw.candy_land_confetti_default
        AppTheme.MR_MINT -> R.raw.candy_land_confetti_mr_mint
        AppTheme.QUEEN_FROSTINE -> R.raw.candy_land_confetti_queen_frostine
        AppTheme.GRAMMA_NUTT -> R.raw.candy_land_confetti_gramma_nutt
        AppTheme.JOLLY -> R.raw.candy_land_confetti_jolly
        AppTheme.KING_CANDY -> R.raw.candy_land_confetti_king_candy
    }
}

/**
 * Uses a REWARD_STORE_ITEM prize, so the view-themes link is hidden. With spinsAvailable set to 1,
 * the spin-again button calls the empty callback rather than opening the dialog.
 */
@Composable
private fun CandyLandPrizeScreenContentPreview() {
    ScootersTheme {
        CandyLandPrizeScreenContent(
            appTheme = AppTheme.DEFAULT,
            onReturnHomeClick = {

            },
            onSpinAgainClick = {

            },
            onGoToMenuClick = {

            },
            onViewThemeClick = {

            },
            uiModel = CandyLandPrizeUiModel(
                prizeName = "ITEM NAME OR THEME NAME",
                imageUrl = "",
                prizeType = CandyLandPrizeType.REWARD_STORE_ITEM,
                spinsAvailable = 1,
            )
        )
    }
}
