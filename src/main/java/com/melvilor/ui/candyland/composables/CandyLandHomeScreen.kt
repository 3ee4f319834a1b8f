/*
 * Renders the Candy Land home screen. The stateful entry point collects the app theme from
 * MainViewModel, and the screen's DataState and terms URL from CandyLandHomeViewModel. It then
 * shows a progress indicator, the content, or an error with retry. The stateless content
 * composable keeps two saveable flags: whether the confetti overlay is playing and whether the
 * no-spins dialog is open. Choosing a non-default theme plays a theme-specific confetti animation
 * that clears its own flag when it finishes. Spin taps go to the caller only while spins remain;
 * otherwise the dialog opens.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.CandyLandHomeViewModel
import com.melvilor.ui.candyland.models.CandyLandUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.NavigationButton
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.safeDrawingPaddingTop
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import androidx.compose.runtime.Composable

@Composable
fun CandyLandHomeScreen(
    onBackClick: () -> Unit,
    onSpinWheelClick: (availableWheelSpinCount: Int) -> Unit,
    onTermsConditionsClick: (termsConditionsUrl: String) -> Unit,
    onGoToMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = getMainViewModel(),
    candyLandHomeViewModel: CandyLandHomeViewModel = hiltViewModel(),
) {
    // The theme comes from MainViewModel, not the screen's view model, so a theme set through
    // setAppTheme below returns through this state and recomposes the content.
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val uiState by candyLandHomeViewModel.uiState.collectAsStateWithLifecycle()
    val termsConditionsUrl by candyLandHomeViewModel.termsConditionsUrl.collectAsStateWithLifecycle()

    // The delegated uiState is copied into a local val so the branches can smart-cast it and read
    // data from the Success case.
    when (val currentUiState = uiState) {
        DataState.Loading -> ScootersProgressIndicator()
        is DataState.Success -> {
            CandyLandHomeScreenContent(
                currentAppTheme = appTheme,
                uiModel = currentUiState.data,
                onBackClick = onBackClick,
                onSpinWheelClick = {
                    onSpinWheelClick(
                        currentUiState.data.remainingWheelSpinCount
                    )
                },
                onThemeSelect = { mainViewModel.setAppTheme(it, isUserTriggered = true) },
                onTermsConditionsClick = { termsConditionsUrl?.let(onTermsConditionsClick) },
                onGoToMenuClick = onGoToMenuClick,
                modifier = modifier,
            )
        }

        is DataState.Error -> ScootersError(
            onButtonClick = candyLandHomeViewModel::fetchData
        )

        else -> {
            // no-op
        }

    }
}

@Composable
fun CandyLandHomeScreenContent(
    currentAppTheme: AppTheme,
    uiModel: CandyLandUiModel,
    onBackClick: () -> Unit,
    onSpinWheelClick: () -> Unit,
    onThemeSelect: (AppTheme) -> Unit,
    onTermsConditionsClick: () -> Unit,
    onGoToMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var playConfettiAnimation by rememberSaveable { mutableStateOf(false) }
    // The Lottie file depends on the current theme. After a theme is selected and appTheme
    // updates, the composition reloads, so the confetti matches the newly chosen theme.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(getCandyfettiThemeToggle(currentAppTheme))
    )
    // This progress exists only to detect the end of a run. It uses the same 1.5 speed as the
    // overlay below, so both finish together.
    val confettiAnimationProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = playConfettiAnimation,
        speed = 1.5f,
    )
    var showNoWheelSpinsDialog by rememberSaveable { mutableStateOf(false) }
    // The effect re-runs on every progress change. When progress reaches exactly 1f, the flag is
    // cleared, which removes the overlay and stops both animations. For example, a step from 0.98
    // to 1.0 ends the confetti.
    LaunchedEffect(confettiAnimationProgress) {
        if (confettiAnimationProgress == 1f) playConfettiAnimation = false
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ScootersTheme.colorScheme.surface)
    ) {
        // Drawn first in the Box, so the scrolling column, back button and confetti all paint over
        // it.
        Image(
            painter = painterResource(id = R.drawable.candy_land_home_background_default),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Bottom padding is applied after the navigation-bar inset, so the margin adds to the
        // inset instead of overlapping it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(bottom = Dimensions.contentMarginBottomDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A spin tap first stops any running confetti. It then checks the count: with 0 spins
            // the dialog opens and the callback is skipped; with 3 spins the callback fires.
            CandyLandHomeHeader(
                currentAppTheme = currentAppTheme,
                onSpinWheelClick = {
                    playConfettiAnimation = false
                    if (uiModel.remainingWheelSpinCount > 0) {
                        onSpinWheelClick()
                    } else {
                        showNoWheelSpinsDialog = true
                    }
                },
                sweepstakesEntryCount = uiModel.remainingSweepstakesEntryCount,
                wheelSpinCount = uiModel.remainingWheelSpinCount
            )
            Spacer(modifier = Modifier.height(24.dp))
            HowToPlayAccordion(
                onTermsConditionsClick = onTermsConditionsClick,
                modifier = Modifier
                    .padding(
                        horizontal = Dimensions.contentMarginHorizontalDefault
                    )
                    .testTag(ComposeTestTags.CandyLand.Card.HOW_TO_PLAY.identifier)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // ThemeSelector takes a persistent list, so the model's theme states are converted
            // here on each recomposition.
            val themeToggles = uiModel.themeStates.toPersistentList()
            ThemeSelector(
                selectedAppTheme = currentAppTheme,
                unlockableThemeStates = themeToggles,
                onThemeSelect = { themeToggled ->
                    if (themeToggled != currentAppTheme) {
                        onThemeSelect(themeToggled)
                        // Switching back to DEFAULT changes the theme without confetti; every
                        // other new theme starts it.
                        playConfettiAnimation = themeToggled != AppTheme.DEFAULT
                    }
                },
                modifier = Modifier.padding(
                    horizontal = Dimensions.contentMarginHorizontalDefault
                )
            )
        }
        // Placed after the Column in the Box, so the back button stays above the scrolled content.
        NavigationButton(
            icon = painterResource(id = R.drawable.ic_left_arrow_no_circle),
            contentDescription = stringResource(id = R.string.back),
            onClick = onBackClick,
            modifier = Modifier
                .safeDrawingPaddingTop()
                .padding(start = 12.dp, top = 12.dp)
                .testTag(ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier),
        )
        // Drawn last so it covers everything. It stays in composition only while the flag is true
        // and runs its own playback, ended through the progress check above.
        if (playConfettiAnimation) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                isPlaying = playConfettiAnimation,
                speed = 1.5f,
            )
        }
    }

    // The dialog sits outside the Box and is controlled only by its flag. Dismissing clears the
    // flag; the go-to-menu action is passed on unchanged.
    if (showNoWheelSpinsDialog) {
        NoWheelSpinsDialog(
            appTheme = currentAppTheme,
            onGoToMenuClick = onGoToMenuClick,
            onDismiss = { showNoWheelSpinsDialog = false }
        )
    }
}

/**
 * Previews the Mr. Mint theme with 5 spins, 26 entries and no unlockable themes.
 */
@Preview
@Composable
private fun CandyLandHomeScreenPreview() {
    ScootersTheme {
        CandyLandHomeScreenContent(
            currentAppTheme = AppTheme.MR_MINT,
            onBackClick = {},
            onSpinWheelClick = {},
            uiModel = CandyLandUiModel(
                themeStates = persistentListOf(),
                remainingWheelSpinCount = 5,
                remainingSweepstakesEntryCount = 26
            ),
            onThemeSelect = {},
            onTermsConditionsClick = {},
            onGoToMenuClick = {}
        )
    }
}

/**
 * Maps each AppTheme to a raw Lottie resource; five themes share the default confetti. The when is
 * an expression with no else, so a new AppTheme value will not compile until it is mapped.
 */
private fun getCandyfettiThemeToggle(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> R.raw.candy_land_confetti_default
    AppTheme.MR_MINT -> R.raw.candy_land_confetti_mr_mint
    AppTheme.QUEEN_FROSTINE -> R.raw.candy_land_confetti_queen_frostine
    AppTheme.GRAMMA_NUTT -> R.raw.candy_land_confetti_gramma_nutt
    AppTheme.JOLLY -> R.raw.candy_land_confetti_jolly
    AppTheme.KING_CANDY -> R.raw.candy_land_confetti_king_candy
}
