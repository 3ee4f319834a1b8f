/*
 * Shows a preview of a redeemed gift card, with its balance and its number, and lets the user
 * close the screen or add the card to their account. The stateful RedeemGiftCardPreviewScreen
 * collects the gift model and UI state from a Hilt view model. It turns state changes into one-off
 * effects: a success callback or an error dialog. It also overlays a progress indicator while
 * loading. The stateless RedeemGiftCardPreviewScreenContent only draws a given RedeemGiftUiModel
 * and forwards the close and add clicks to its caller. State reaches the content only through that
 * model, which keeps the layout previewable and testable without a view model.
 */
package com.melvilor.ui.gift.redeemgiftpreview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.TwoTextsButton
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumBold
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumBold
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumRegular
import com.melvilor.ui.common.composables.theme.figtreeLabelMediumRegular
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.ui.gift.redeemgiftpreview.RedeemGiftPreviewUiState
import com.melvilor.ui.gift.redeemgiftpreview.RedeemGiftPreviewViewModel
import com.melvilor.utils.safeDrawingPaddingVertical

@Composable
fun RedeemGiftCardPreviewScreen(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onAddToAccountClick: () -> Unit = {},
    onSubmitSuccess: (giftCardUi: RedeemGiftUiModel) -> Unit = {},
    viewModel: RedeemGiftPreviewViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so by default the flow is only collected while the
    // lifecycle is at least STARTED and stops when the screen goes to the background.
    val redeemGiftUiModel by viewModel.redeemGiftUiModel.collectAsStateWithLifecycle()

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Saveable so an open error dialog survives configuration changes and state restoration until
    // the user dismisses it.
    var showErrorDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Keyed on uiState and the callback, so the effect reruns only when one of them changes, not
    // on every recomposition. A repeated Success therefore doesn't call onSubmitSuccess twice.
    // redeemGiftUiModel is read but is not a key: if it is still null when Success arrives, no
    // callback fires for that state.
    LaunchedEffect(uiState, onSubmitSuccess) {
        when (uiState) {
            is RedeemGiftPreviewUiState.Success -> {
                redeemGiftUiModel?.let {
                    onSubmitSuccess(it)
                }
            }

            is RedeemGiftPreviewUiState.Error -> showErrorDialog = true

            // Loading and null need no side effect here; the loading overlay is driven directly
            // from uiState further down.
            RedeemGiftPreviewUiState.Loading,
            null, -> Unit
        }
    }

    // Children of the Box are drawn in order, so the progress indicator and then the error dialog
    // appear above the content. The caller's modifier applies to this Box, not to the content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Nothing but the overlays is drawn until the view model has produced a gift model.
        redeemGiftUiModel?.let {
            RedeemGiftCardPreviewScreenContent(
                onCloseClick = onCloseClick,
                onAddToAccountClick = onAddToAccountClick,
                giftBalanceUiModel = it,
                modifier = Modifier,
            )
        }

        // Declared after the content so the indicator sits on top of it while loading.
        if (uiState is RedeemGiftPreviewUiState.Loading) {
            ScootersProgressIndicator()
        }

        if (showErrorDialog) {
            // Dismissing first reports to the view model that the error was shown, then clears the
            // local flag. Without clearing the flag, the dialog would stay composed.
            ErrorDialog(
                onPrimaryButtonClickOrDismiss = {
                    viewModel.handleErrorDisplayed()
                    showErrorDialog = false
                },
            )
        }
    }
}

/**
 * Lays out a back button, a title, the card visual, and a bottom add-to-account button that
 * repeats the balance. It reads only the balance, the spaced gift number and isAddButtonEnabled
 * from the model.
 */
@Composable
internal fun RedeemGiftCardPreviewScreenContent(
    onCloseClick: () -> Unit,
    onAddToAccountClick: () -> Unit,
    giftBalanceUiModel: RedeemGiftUiModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .safeDrawingPaddingVertical(),
    ) {
        // The 48.dp minimum width keeps the icon's touch target at the common accessibility
        // minimum even with a small drawable.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(8.dp)
                .defaultMinSize(minWidth = 48.dp)
                .testTag(ComposeTestTags.GiftCard.GiftCardPreview.BACK_BUTTON.identifier),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_left_arrow_no_circle),
                contentDescription = stringResource(R.string.close),
            )
        }

        Text(
            text = stringResource(R.string.add_gift_card),
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(ComposeTestTags.ScootersTopAppBar.Text.TITLE.identifier),
            style = figtreeDisplayMediumRegular.copy(color = ScootersTheme.colorScheme.onSurface),
        )

        // focusable plus mergeDescendants makes accessibility services treat the whole card as one
        // node, so the label, balance and number are read together.
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .focusable()
                .semantics(mergeDescendants = true) { }
                .fillMaxWidth()
                .testTag(ComposeTestTags.GiftCard.GiftCardPreview.GIFT_CARD_PREVIEW.identifier),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Modifier order matters here. The rounded background is drawn first, then the
            // drawable is painted stretched over the full bounds on top of it, and only then is
            // the 24.dp padding applied. Because of that order, the artwork covers the padded area
            // while the text is inset.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.off_white_background),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .paint(
                        painter = painterResource(id = R.drawable.ic_funds_credit_triangle),
                        contentScale = ContentScale.FillBounds,
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // FlowRow lets the logo wrap below the label and balance when the card is too
                // narrow to fit both on one row.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        // uppercase() is locale-independent in Kotlin, so the label casing does
                        // not change with the device language.
                        Text(
                            text = stringResource(id = R.string.gift_card).uppercase(),
                            style = figtreeLabelMediumRegular.copy(color = ScootersTheme.colorScheme.primary),
                        )
                        Text(
                            text = giftBalanceUiModel.balance,
                            modifier = Modifier.testTag(
                                ComposeTestTags.GiftCard.GiftCardPreview.GIFT_CARD_PREVIEW_VALUE.identifier,
                            ),
                            style = figtreeDisplayMediumBold.copy(color = ScootersTheme.colorScheme.onSurface),
                        )
                    }
                    // Decorative logo with no content description, so it doesn't add noise to the
                    // merged card semantics.
                    Image(
                        painter = painterResource(id = R.drawable.scooters_logo),
                        contentDescription = null,
                        modifier = Modifier.size(62.dp, 54.dp),
                    )
                }
                // spacedGiftNumber is an extension declared inside RedeemGiftUiModel's companion
                // scope, so with brings it into scope for this call.
                Text(
                    text = with(RedeemGiftUiModel) { giftBalanceUiModel.spacedGiftNumber() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.GiftCard.GiftCardPreview.GIFT_CARD_PREVIEW_NUMBER_TEXT.identifier),
                    style = figtreeBodyMediumBold.copy(
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        HorizontalDivider(
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant,
        )

        // The button is enabled only when the model's isAddButtonEnabled flag is set, and its
        // secondary text shows the same balance as the card.
        TwoTextsButton(
            onClick = onAddToAccountClick,
            primaryText = stringResource(R.string.add_to_account),
            secondaryText = giftBalanceUiModel.balance,
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .testTag(ComposeTestTags.GiftCard.GiftCardPreview.ADD_TO_ACCOUNT_BUTTON.identifier),
            enabled = giftBalanceUiModel.isAddButtonEnabled,
            size = ButtonSize.LARGE,
            testTagPrefix = ComposeTestTags.GiftCard.GiftCardPreview.ADD_TO_ACCOUNT_BUTTON.identifier,
        )
        // A Spacer of zero size padded by 16.dp on every side takes 32.dp of height, giving that
        // gap below the button.
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Wraps an empty block in ScootersTheme; no screen content is composed inside it.
 */
@Preview
@Composable
private fun RedeemGiftCardScreenContentPreview() {
    ScootersTheme {
    }
}
