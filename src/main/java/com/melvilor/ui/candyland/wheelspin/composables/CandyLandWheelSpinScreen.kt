/*
 * Shows a prize wheel that the user spins to win a prize. The outer composable collects the app
 * theme and the spin UI model from two view models, then hands plain values and callbacks to the
 * content composable. A spin click goes to the view model. When the spin state turns into a
 * success, the content starts the wheel and calls onSpinSuccess. When the wheel stops, the prize
 * is passed on and the spin state is reset. An error state opens a dialog, and dismissing it also
 * resets the state. The header's measured height sizes the wheel so that it fills the rest of the
 * screen height.
 */
package com.melvilor.ui.candyland.wheelspin.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel
import com.melvilor.ui.candyland.wheelspin.CandyLandWheelSpinViewModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.NavigationButton
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * Wires the view models to the stateless content so the content can be previewed and tested
 * without them.
 */
@Composable
fun CandyLandWheelSpinScreen(
    onBackClick: () -> Unit,
    onSpinSuccess: () -> Unit,
    onPrizeWin: (CandyLandPrizeUiModel) -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = getMainViewModel(),
    candyLandWheelSpinViewModel: CandyLandWheelSpinViewModel = hiltViewModel(),
) {
    // Both flows are collected with lifecycle awareness, so updates stop while the screen is below
    // the started state.
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val uiModel by candyLandWheelSpinViewModel.uiModel.collectAsStateWithLifecycle()
    // Read once per recomposition, so the callbacks below capture the spinState of the composition
    // that created them.
    val spinState = uiModel.spinState

    CandyLandWheelSpinScreenContent(
        modifier = modifier,
        spinsAvailable = uiModel.spinsAvailable,
        spinState = spinState,
        appTheme = appTheme,
        onBackClick = onBackClick,
        onSpinSuccess = onSpinSuccess,
        onSpinClick = {
            candyLandWheelSpinViewModel.onSpinWheelClick()
        },
        onPrizeWin = {
            spinState?.successData?.let {
                onPrizeWin(it)
            }
            candyLandWheelSpinViewModel.resetSpinState()
        },
        onErrorDialogDismiss = {
            candyLandWheelSpinViewModel.resetSpinState()
        },
    )
}

/**
 * Holds the local animation and dialog flags and turns spinState changes into wheel and dialog
 * behaviour.
 */
@Composable
fun CandyLandWheelSpinScreenContent(
    appTheme: AppTheme,
    onBackClick: () -> Unit,
    onSpinClick: () -> Unit,
    onSpinSuccess: () -> Unit,
    onPrizeWin: () -> Unit,
    onErrorDialogDismiss: () -> Unit,
    spinsAvailable: Int,
    spinState: DataState<CandyLandPrizeUiModel>?,
    modifier: Modifier = Modifier,
) {
    // A one-shot trigger, set on success and cleared by onSpinStart so that the wheel is not told
    // to start again.
    var startSpinning by remember { mutableStateOf(false) }
    // Stays true from onSpinStart until onSpinEnd, which keeps the spin button disabled for the
    // whole animation.
    var isSpinning by remember { mutableStateOf(false) }
    // A local copy of the error flag, so the dialog can be closed here before spinState changes.
    var showErrorDialog by remember { mutableStateOf(false) }
    val isLoading = spinState is DataState.Loading
    val isError = spinState is DataState.Error
    val errorMessage = (spinState as? DataState.Error)?.errorMessageDetails

    // Reruns whenever spinState or the onSpinSuccess instance changes. The dialog flag is set from
    // isError on every run, so any non-error state hides the dialog.
    LaunchedEffect(spinState, onSpinSuccess) {
        if (spinState is DataState.Success) {
            startSpinning = true
            onSpinSuccess()
        }
        // isError comes from the same composition that launched this effect, so it matches the
        // spinState key.
        showErrorDialog = isError
    }

    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFC0C0C0)),
    ) {
        // The full height the box is given, used later to split the space between the header and
        // the wheel.
        val contentHeight = maxHeight
        Image(
            painter = getBackgroundImage(appTheme),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.CandyLand.Image.WHEEL_SPIN_THEME_BACKGROUND_IMAGE.identifier),
            contentScale = ContentScale.FillWidth,
        )

        // Starts at 0.dp, so the wheel has no height until the header has been measured once.
        var prizeWheelHeight by remember { mutableStateOf(0.dp) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .safeDrawingPaddingTop(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // The wheel takes the height left below this header
                        with(density) {
                            // Example: with a content height of 800dp and a header of 1050px at a
                            // density of 2.625, the header is 400dp, so the wheel gets 400dp.
                            prizeWheelHeight = contentHeight - it.height.toDp()
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NavigationButton(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .align(Alignment.Start)
                        .testTag(ComposeTestTags.CandyLand.Button.WHEEL_SPIN_BACK_BUTTON.identifier),
                    icon = painterResource(R.drawable.ic_left_arrow_no_circle),
                    contentDescription = stringResource(R.string.back),
                    onClick = onBackClick,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Merging descendants lets accessibility services read the title and the spin
                // count as one item.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                            .testTag(ComposeTestTags.CandyLand.Text.WHEEL_SPIN_EVERYONES_A_WINNER.identifier),

                        text = stringResource(R.string.everyones_a_winner_tap_to_spin),
                        textAlign = TextAlign.Center,
                        color = ScootersTheme.colorScheme.surface,
                        style = ScootersTheme.typography.displayMediumBold.copy(
                            shadow = Shadow(
                                color = ScootersTheme.colorScheme.textShadow,
                                offset = Offset(0f, 3f),
                                blurRadius = 4.7f,
                            ),
                        ),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Shows the count from the UI model; this composable does not check whether it
                    // is zero.
                    SpinsAvailableLabel(spinsAvailable)
                }

                Spacer(modifier = Modifier.height(36.dp))
            }
            // The button is enabled only when no request is loading and no animation is running.
            // onSpinStart sets isSpinning and clears the trigger. onSpinEnd reports the win before
            // clearing isSpinning.
            PrizeWheel(
                startSpinning = startSpinning,
                spinButtonEnabled = !isLoading && !isSpinning,
                isLoading = isLoading,
                onSpinClick = onSpinClick,
                onSpinStart = {
                    isSpinning = true
                    startSpinning = false
                },
                onSpinEnd = {
                    onPrizeWin()
                    isSpinning = false
                },
                modifier = Modifier.height(prizeWheelHeight),
            )
        }
        // Stays open until dismissed. Dismissal first resets the state in the view model and then
        // hides the dialog.
        if (showErrorDialog) {
            ErrorDialog(
                onPrimaryButtonClickOrDismiss = {
                    onErrorDialogDismiss()
                    showErrorDialog = false
                },
                dialogDetails = errorMessage,
            )
        }
    }
}

/**
 * Draws the remaining spin count as a small upper-case tag with rounded corners on the surface
 * color.
 */
@Composable
private fun SpinsAvailableLabel(
    spinsAvailable: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ScootersTheme.colorScheme.surface)
            .padding(horizontal = 6.dp, vertical = 3.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For 2, this picks the "other" form filled with 2, then uppercases it.
        val text = pluralStringResource(R.plurals.spins_available, spinsAvailable, spinsAvailable)
            .uppercase()
        Text(
            modifier = Modifier
                .testTag(ComposeTestTags.CandyLand.Text.WHEEL_SPIN_SPINS_AVAILABLE.identifier),
            text = text,
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.labelSmallBold.copy(
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 13.sp,
            ),
        )
    }
}

@Composable
private fun getBackgroundImage(theme: AppTheme): Painter {
    // The when is used as a return expression, so it must cover every AppTheme value; adding an
    // enum constant needs a new branch here. Five themes share the default background.
    return when (theme) {
        AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_default)
        AppTheme.MR_MINT -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_mr_mint)
        AppTheme.QUEEN_FROSTINE -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_queen_frostine)
        AppTheme.GRAMMA_NUTT -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_gramma_nutt)
        AppTheme.JOLLY -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_jolly)
        AppTheme.KING_CANDY -> painterResource(R.drawable.candy_land_wheel_spin_screen_background_king_candy)
    }
}

/**
 * A null spinState means neither loading nor error, so the preview shows an idle wheel with two
 * spins and no dialog.
 */
@Preview
@Composable
private fun CandyLandWheelSpinScreenContentPreview() = ScootersTheme {
    CandyLandWheelSpinScreenContent(
        modifier = Modifier,
        spinsAvailable = 2,
        spinState = null,
        appTheme = AppTheme.CANDY_LAND_DEFAULT,
        onBackClick = { },
        onSpinClick = { },
        onSpinSuccess = { },
        onPrizeWin = { },
        onErrorDialogDismiss = { },
    )
}
