/*
 * Shows the confirmation screen after a reward is redeemed with smiles: a headline with the cost
 * and reward name, a card with the reward image and two ways to use it, a link to revert the
 * redemption, and the balance left. The public entry point pulls the UI model, the app theme and
 * the revert state from view models. It hands them to a content composable that takes only plain
 * values and callbacks. Reverting takes two steps: the link opens a confirmation dialog, and only
 * its revert button starts the view model's revert. The revert state then drives an error dialog,
 * a progress indicator or the success callback.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.CustomDialog
import com.melvilor.ui.common.composables.ErrorDialog
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessViewModel
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.appendSpace

/**
 * Wires the screen to its view models: the redemption view model comes from Hilt and the main view
 * model supplies the theme. Navigation callbacks pass straight through, except revert. Revert
 * first calls the view model's onRevertClick and then the caller's onRevertClick, so the view
 * model is told before the caller reacts. Navigation-bar insets are added here as padding, so the
 * content composable and its preview lay out without them.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun RedeemRewardSuccessScreen(
    onBackClick: () -> Unit,
    onStartMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    onRevertClick: () -> Unit,
    onRevertSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    redeemRewardSuccessViewModel: RedeemRewardSuccessViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = getMainViewModel()
) {
    // Read once as a plain property. The theme and revert state below are flows collected with
    // collectAsStateWithLifecycle, which by default collects only while the lifecycle is at least
    // STARTED and recomposes on each new value.
    val uiModel = redeemRewardSuccessViewModel.uiModel
    // The theme is passed down to both the confirmation dialog and the error dialog.
    val theme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val state by
        redeemRewardSuccessViewModel.revertRewardUiState.collectAsStateWithLifecycle()
    
    RedeemRewardSuccessScreenContent(
        onBackClick = onBackClick,
        onStartMobileOrderClick = onStartMobileOrderClick,
        onScanInStoreClick = onScanInStoreClick,
        onRevertClick = {
            redeemRewardSuccessViewModel.onRevertClick().also { onRevertClick() }
        },
        onRevertSuccess = onRevertSuccess,
        onErrorDialogDismiss = redeemRewardSuccessViewModel::onErrorDialogDismiss,
        revertRewardUiState = state,
        uiModel = uiModel,
        appTheme = theme,
        modifier = modifier
            .navigationBarsPadding()
    )
}

/**
 * Holds no state of its own except whether the revert confirmation dialog is open. Everything else
 * arrives as parameters, so it can be driven directly with fixed values, as the preview does.
 * revertRewardUiState may be null, meaning no revert has been started.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RedeemRewardSuccessScreenContent(
    onBackClick: () -> Unit,
    onStartMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    onRevertClick: () -> Unit,
    onRevertSuccess: () -> Unit,
    onErrorDialogDismiss: () -> Unit,
    revertRewardUiState: DataState<Unit>?,
    uiModel: RedeemRewardSuccessUiModel,
    appTheme: AppTheme,
    modifier: Modifier = Modifier
) {
    // Kept across recompositions and used only to measure the revert label, so the undo icon can
    // match its height.
    val textMeasurer = rememberTextMeasurer()
    // Both styles use headlineMediumRegular and differ only in color: gray for the connecting
    // words and black for the values. The annotated strings below therefore read as one sentence
    // with emphasised parts.
    val gray = ScootersTheme.typography.headlineMediumRegular.copy(
        color = ScootersTheme.colorScheme.onBackgroundSecondary
    )
    val black = ScootersTheme.typography.headlineMediumRegular.copy(
        color = ScootersTheme.colorScheme.onBackground
    )
    // Builds the gray plural cost text, then the reward name in black, then a gray closing string,
    // joined by appendSpace calls. pluralStringResource picks the plural form from count and
    // formats it with smileCost as the argument. With smileCost 100, the form for the quantity 100
    // is chosen and 100 is substituted into it.
    val headerText = buildAnnotatedString {
        withStyle(gray.toSpanStyle()) {
            append(
                pluralStringResource(
                    id = R.plurals.redeem_success_headline_format,
                    count = uiModel.smileCost,
                    uiModel.smileCost
                )
            )
        }

        appendSpace()

        withStyle(black.toSpanStyle()) {
            append(uiModel.rewardName)
        }

        appendSpace()

        withStyle(gray.toSpanStyle()) {
            append(stringResource(R.string.reward_exclamation))
        }
    }

    // rememberSaveable keeps the dialog open across configuration changes such as rotation, so a
    // pending confirmation is not lost.
    val showRevertDialog = rememberSaveable { mutableStateOf(false) }

    // Same pattern as the headline: a gray lead-in, the plural balance in black, then a gray
    // trailing word. With remainingSmiles 240, the plural form for 240 is chosen and formatted
    // with 240.
    val remainingSmilesText = buildAnnotatedString {
        withStyle(gray.toSpanStyle()) {
            append(stringResource(R.string.you_now_have))
        }

        appendSpace()

        withStyle(black.toSpanStyle()) {
            append(
                pluralStringResource(
                    id = R.plurals.smiles_count_format,
                    count = uiModel.remainingSmiles,
                    uiModel.remainingSmiles
                )
            )
        }

        appendSpace()

        withStyle(gray.toSpanStyle()) {
            append(stringResource(R.string.left))
        }
    }

    // The whole screen scrolls vertically, so content taller than the viewport can still be
    // scrolled into view.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cancel and dismissal only close the dialog. Only the secondary button reverts: it calls
        // onRevertClick first and then clears the flag.
        if (showRevertDialog.value) {
            CustomDialog(
                appTheme = appTheme,
                titleText = stringResource(R.string.revert_smiles_dialog_header),
                primaryButtonText = stringResource(R.string.cancel),
                onDismissRequest = { showRevertDialog.value = false },
                onPrimaryButtonClick = { showRevertDialog.value = false },
                descriptionText = stringResource(R.string.revert_smiles_dialog_description),
                secondaryButtonText = stringResource(R.string.revert_to_smiles),
                onSecondaryButtonClick = {
                    onRevertClick()
                    showRevertDialog.value = false
                }
            )
        }

        // The close button uses the same onBackClick as the back_to_rewards link at the bottom, so
        // both leave the screen the same way.
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.closeButtonState(onBackClick),
            showDropShadow = false,
            backgroundColor = Color.Transparent
        )

        Spacer(Modifier.height(26.dp))

        // mergeDescendants makes accessibility services read the title and the headline sentence
        // as one node.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.success),
                style = ScootersTheme.typography.displayMediumBold.copy(
                    textAlign = TextAlign.Center
                )
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = headerText,
                style = ScootersTheme.typography.headlineMediumRegular.copy(
                    textAlign = TextAlign.Center
                )
            )
        }

        Spacer(Modifier.height(24.dp))

        // The 60dp side padding makes the card narrower than the text above, which uses the
        // default content margin.
        RedeemSuccessRewardCard(
            imageUrl = uiModel.imageUrl,
            rewardName = uiModel.rewardName,
            expirationDate = uiModel.expirationDate,
            modifier = Modifier
                .padding(horizontal = 60.dp),
            onStartMobileOrderClick = onStartMobileOrderClick,
            onScanInStoreClick = onScanInStoreClick
        )

        Spacer(Modifier.height(8.dp))

        // Tapping opens the confirmation dialog rather than reverting directly. Because padding
        // comes before clickable, the horizontal margin lies outside the tap area. heightIn comes
        // first, so the 48dp minimum applies to the whole row including that padding. The merged
        // semantics let the icon and label be announced as one clickable item.
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                .clickable { showRevertDialog.value = true }
                .semantics(mergeDescendants = true) {}
                .testTag(
                    ComposeTestTags.RewardsStore.RedeemRewardSuccess.Text.REVERT_REWARD.identifier
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Computed once, so the same string is both measured for the icon size and displayed;
            // its plural form follows smileCost.
            val text = pluralStringResource(
                R.plurals.redeem_success_revert_format,
                uiModel.smileCost,
                uiModel.smileCost
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_undo),
                contentDescription = null,
                // Icon is sized to the height of the label text
                modifier = Modifier
                    .size(with(LocalDensity.current) {
                        // Measured without a width constraint, so the height is that of a single
                        // line in labelSmallRegular; the pixel height is then converted to dp with
                        // the current density. If the displayed label wraps on a narrow screen,
                        // the icon stays one line tall.
                        textMeasurer
                            .measure(
                                text = text,
                                style = ScootersTheme.typography.labelSmallRegular
                            )
                            .size
                            .height
                            .toDp()
                    })
                    .align(Alignment.CenterVertically),
                tint = ScootersTheme.colorScheme.primary
            )

            Spacer(Modifier.width(4.dp))
            
            Text(
                text = text,
                color = ScootersTheme.colorScheme.primary,
                style = ScootersTheme.typography.labelSmallRegular.copy(
                    textAlign = TextAlign.Center
                )
            )
        }

        // The fixed 52dp gap keeps the revert link apart from the balance section.
        Spacer(Modifier.height(52.dp))

        Spacer(Modifier.weight(1f))

        // Bottom block: the remaining balance sentence and a link that calls onBackClick.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.contentMarginHorizontalDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = remainingSmilesText,
                style = ScootersTheme.typography.headlineMediumRegular.copy(
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(12.dp))
            // clickable comes before heightIn, so the whole area of at least 48dp is tappable.
            // wrapContentHeight centres the text vertically inside that height.
            Text(
                text = stringResource(R.string.back_to_rewards),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier
                    .clickable { onBackClick() }
                    .heightIn(min = 48.dp)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .testTag(
                        ComposeTestTags.RewardsStore.RedeemRewardSuccess.Text.BACK_TO_REWARDS.identifier
                    ),
                style = ScootersTheme.typography.titleSmallBold.copy(
                    textAlign = TextAlign.Center
                )
            )
        }

        // The bottom margin is the last child of the scrolling column, so it scrolls with the
        // content rather than staying pinned.
        Spacer(Modifier.height(Dimensions.contentMarginBottomDefault))
    }

    // onRevertSuccess runs from an effect keyed on the state, so it is called once when the state
    // becomes Success, not on every recomposition. It comes after the Column, so the error dialog
    // and progress indicator draw over the
    // content. A null state shows nothing extra.
    when (revertRewardUiState) {
        is DataState.Error -> ErrorDialog(
            appTheme = appTheme,
            onPrimaryButtonClickOrDismiss = onErrorDialogDismiss
        )
        is DataState.Loading -> ScootersProgressIndicator()
        is DataState.Success -> LaunchedEffect(revertRewardUiState) { onRevertSuccess() }
        else -> Unit
    }
}

/**
 * Card with the reward image, name, optional expiry date and the two redemption buttons. It only
 * lays out the values and forwards clicks to the callbacks it is given.
 */
@Composable
private fun RedeemSuccessRewardCard(
    imageUrl: String?,
    rewardName: String,
    expirationDate: String?,
    onStartMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil shows the placeholder while loading, the error painter if loading fails and the
            // fallback when imageUrl is null. All three are the same drawable, so every case
            // without a loaded image looks alike. ContentScale.Fit keeps the whole image visible
            // within the 150dp square.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(150.dp),
                placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                error = painterResource(R.drawable.ic_scooters_place_holder),
                fallback = painterResource(R.drawable.ic_scooters_place_holder),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(4.dp))

            // Name and expiry are merged, so a screen reader reads them together.
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = rewardName,
                    color = ScootersTheme.colorScheme.textTertiary,
                    style = ScootersTheme.typography.titleMediumBold.copy(
                        textAlign = TextAlign.Center
                    )
                )

                // With a null expirationDate, both the spacer and the text are left out, so no
                // empty gap remains under the name.
                if (expirationDate != null) {
                    Spacer(Modifier.height(4.dp))

                    // The date string is inserted into expires_on_format exactly as the UI model
                    // provides it; no date parsing happens here.
                    Text(
                        text = stringResource(R.string.expires_on_format, expirationDate),
                        color = ScootersTheme.colorScheme.onSurface,
                        style = ScootersTheme.typography.bodyMediumRegular.copy(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // Mobile order uses the secondary button with overridden content and border colors,
            // and scan in store uses the primary button below it. Both are small and span the full
            // card width.
            SecondaryButton(
                onClick = onStartMobileOrderClick,
                text = stringResource(R.string.start_mobile_order),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(
                        ComposeTestTags.RewardsStore.RedeemRewardSuccess.Button.START_MOBILE_ORDER.identifier
                    ),
                size = ButtonSize.SMALL,
                colors = SecondaryButtonDefaults.colors(
                    contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                    borderColor = ScootersTheme.colorScheme.secondaryVariant
                ),
            )

            Spacer(Modifier.height(12.dp))

            // The primary button's container is painted with a solid brush from secondaryFill
            // instead of its default colors.
            PrimaryButton(
                onClick = onScanInStoreClick,
                text = stringResource(R.string.scan_in_store),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(
                        ComposeTestTags.RewardsStore.RedeemRewardSuccess.Button.SCAN_IN_STORE.identifier
                    ),
                size = ButtonSize.SMALL,
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill)
                )
            )
        }
    }
}

/**
 * Renders the content in the Loading state, so the progress indicator draws over sample data: a
 * 100-smile reward with 240 smiles remaining.
 */
@Composable
private fun RedeemRewardSuccessScreenContentPreview() {
    ScootersTheme {
        RedeemRewardSuccessScreenContent(
            onBackClick = {},
            onStartMobileOrderClick = {},
            onScanInStoreClick = {},
            onRevertClick = {},
            onRevertSuccess = {},
            onErrorDialogDismiss = {},
            revertRewardUiState = DataState.Loading,
            uiModel = RedeemRewardSuccessUiModel(
                rewardName = "Free handcrafted drink",
                imageUrl = "",
                smileCost = 100,
                expirationDate = "03/30/22",
                orderId = "",
                rewardId = "",
                remainingSmiles = 240
            ),
            appTheme = AppTheme.DEFAULT
        )
    }
}
