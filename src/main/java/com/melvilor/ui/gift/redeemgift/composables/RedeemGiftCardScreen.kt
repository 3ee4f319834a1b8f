/*
 * Builds the gift card redemption screen as two layers. A stateful wrapper collects the view
 * model's form model and request state. A stateless content composable draws the close button, the
 * title, two digit-only fields and the Next button. Field edits and button taps leave through
 * callbacks, so the caller decides what reaches the view model. The wrapper only reacts to request
 * state: Success hands its model to onSubmitSuccess, Error opens a dialog whose dismissal calls
 * handleErrorDisplayed, and Loading draws a progress indicator over the form.
 */
package com.melvilor.ui.gift.redeemgift.composables

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.models.UiErrorType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeDisplayMediumRegular
import com.melvilor.ui.gift.redeemgift.RedeemGiftViewModel
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiState
import com.melvilor.utils.safeDrawingPaddingVertical
import kotlinx.coroutines.delay

/**
 * Connects both view model flows to the content and the overlays. It does not call the view model
 * for edits or Next; those go straight to the passed callbacks.
 */
@Composable
fun RedeemGiftCardScreen(
    onSubmitSuccess: (RedeemGiftUiModel) -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onGiftNumberUpdate: (String) -> Unit = {},
    onPinUpdate: (String) -> Unit = {},
    model: RedeemGiftViewModel = hiltViewModel(),
) {
    val giftUiModel by model.giftUiModel.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This is local UI state, not derived from uiState, so a dismissed dialog stays closed until
    // the effect sees a new Error value. It resets if the screen leaves composition.
    var showErrorDialog by remember { mutableStateOf(false) }
    // The effect reruns whenever uiState changes by equality or a different onSubmitSuccess lambda
    // is passed, which cancels the previous run.
    LaunchedEffect(uiState, onSubmitSuccess) {
        when (val state = uiState) {
            is RedeemGiftUiState.Success -> onSubmitSuccess(state.redeemGiftUiModel)
            is RedeemGiftUiState.Error -> { showErrorDialog = true }
            // Loading and null need no side effect here; Loading is drawn further down as an
            // overlay.
            RedeemGiftUiState.Loading, null -> { }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        RedeemGiftCardScreenContent(
            model = giftUiModel,
            onNextClick = onNextClick,
            onCloseClick = onCloseClick,
            onGiftNumberUpdate = onGiftNumberUpdate,
            onPinUpdate = onPinUpdate,
        )

        // The indicator is placed after the content in the Box, so it draws on top of the form.
        if (uiState is RedeemGiftUiState.Loading) {
            ScootersProgressIndicator()
        }

        if (showErrorDialog) {
            // The cast is redone at draw time. If uiState has already left Error while the dialog
            // is open, error is null and the dialog shows without details.
            val error = uiState as? RedeemGiftUiState.Error
            val errorType = error?.errorType
            // Only RequestError carries messageDetails, so every other error type opens the dialog
            // with null details.
            val messageDetails = (errorType as? UiErrorType.RequestError)?.messageDetails
            // Remembered per view model, so ErrorDialog gets the same lambda across
            // recompositions. The error is reported as handled before the dialog hides.
            val onErrorDialogDismissed = remember(model) {
                {
                    model.handleErrorDisplayed()
                    showErrorDialog = false
                }
            }
            ErrorDialog(
                onPrimaryButtonClickOrDismiss = onErrorDialogDismissed,
                dialogDetails = messageDetails,
            )
        }
    }
}

/**
 * Reads only the given model and reports user actions through callbacks, so the preview can render
 * it without a view model.
 */
@Composable
fun RedeemGiftCardScreenContent(
    model: RedeemGiftUiModel,
    onNextClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onGiftNumberUpdate: (String) -> Unit = {},
    onPinUpdate: (String) -> Unit = {},
) {
    // Two requesters are needed: the delayed effect at the end focuses the number field, and its
    // IME Next action moves focus to the PIN field.
    val focusRequester = remember { FocusRequester() }
    val pinFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .safeDrawingPaddingVertical(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(8.dp)
                .defaultMinSize(48.dp)
                .testTag(
                    ComposeTestTags.ScootersTopAppBar.Button.CLOSE.identifier,
                ),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.close)
            )
        }

        Text(
            text = stringResource(R.string.add_gift_card),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                )
                .testTag(
                    ComposeTestTags.ScootersTopAppBar.Text.TITLE.identifier,
                ),
            style = figtreeDisplayMediumRegular.copy(
                color = ScootersTheme.colorScheme.onSurface,
            ),
        )
        Spacer(Modifier.padding(12.dp))
        // The visual transformation only changes how the digits are displayed, while value and
        // onValueChange keep the raw digit string.
        TextField(
            label = stringResource(R.string.gift_card_number),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(
                    ComposeTestTags.GiftCard.RedeemGiftCard.GIFT_CARD_NUMBER_INPUT.identifier,
                ),
            value = model.giftNumber,
            keyboardType = KeyboardType.Number,
            visualTransformation = GiftCardVisualTransformation(),
            onValueChange = remember(onGiftNumberUpdate) {
                { input ->
                    if (TextUtils.isDigitsOnly(input)) {
                        // Input with any non-digit, such as a pasted "1234-5678", is dropped whole
                        // rather than filtered, so the field keeps its old value. An empty string
                        // passes isDigitsOnly, so clearing the field is forwarded.
                        onGiftNumberUpdate(input)
                    }
                }
            },
            imeAction = ImeAction.Next,
            imeActionListener = remember(keyboardController) {
                {
                    // Moves focus to the PIN field and raises the keyboard again. The controller
                    // from the composition local may be null, in which case only focus moves.
                    pinFocusRequester.requestFocus()
                    keyboardController?.show()
                }
            },
            focusRequester = focusRequester,
        )
        Spacer(modifier = Modifier.padding(8.dp))
        TextField(
            label = stringResource(R.string.pin),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(
                    ComposeTestTags.GiftCard.RedeemGiftCard.PIN_INPUT.identifier,
                ),
            value = model.pin,
            keyboardType = KeyboardType.Number,
            onValueChange = remember(onPinUpdate) {
                { input ->
                    if (TextUtils.isDigitsOnly(input)) {
                        // Uses the same digits-only rule as the number field, including forwarding
                        // an empty string when the field is cleared.
                        onPinUpdate(input)
                    }
                }
            },
            imeAction = ImeAction.Done,
            focusRequester = pinFocusRequester,
        )
        // The weight takes up leftover height, pushing the divider and Next button toward the
        // bottom when the form is shorter than the screen.
        Spacer(Modifier.padding(16.dp).weight(1f))
        HorizontalDivider(thickness = 1.dp, color = ScootersTheme.colorScheme.backgroundVariant)
        // Enabled only while both giftNumber and pin are non-blank. Whether they form a valid card
        // is left to whatever onNextClick triggers.
        PrimaryButton(
            onClick = onNextClick,
            text = stringResource(R.string.next),
            modifier = Modifier
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .testTag(
                    ComposeTestTags.GiftCard.RedeemGiftCard.NEXT_BUTTON.identifier,
                ),
            enabled = model.giftNumber.isNotBlank() && model.pin.isNotBlank(),
            size = ButtonSize.LARGE,
        )
        Spacer(Modifier.padding(16.dp))
    }

    // Focuses the gift card number field and shows the keyboard after a short delay.
    LaunchedEffect(focusRequester) {
        // Keyed on a remembered requester, so this runs once when the content enters composition.
        // If the content leaves composition within these 500 ms, the coroutine is cancelled and
        // focus is never requested.
        delay(500L)
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}

@Composable
@Preview
private fun RedeemGiftCardScreenContentPreview() {
    // Renders the content in the theme with fixed sample values and no-op callbacks. With 11
    // number digits and 6 PIN digits, both fields are non-blank, so Next appears enabled.
    ScootersTheme {
        RedeemGiftCardScreenContent(
            model = RedeemGiftUiModel(
                giftNumber = "12345567890",
                pin = "123456",
            ),
            onNextClick = {},
            onCloseClick = {},
        )
    }
}
