/*
 * Lets the user type a gift amount in whole cents and confirm it. CustomGiftScreen reads the
 * amount and an enable flag from the view model's flows. It passes them, with the view model's
 * text handler, to CustomGiftScreenContent, which keeps no amount state of its own. Each keystroke
 * sends the raw field text to onGiftValueChange, and the field then shows whatever amount the view
 * model emits back. Confirming by the button or the keyboard's Done action passes the current
 * cents to onConfirmAmountClick.
 */
package com.melvilor.ui.gift.customgift

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CONFIRM_AMOUNT_BUTTON
import com.melvilor.ui.common.ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CUSTOM_AMOUNT_INPUT
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.CurrencyVisualTransformation

@Composable
fun CustomGiftScreen(
    onBackClick: () -> Unit,
    onConfirmAmountClick: (Int) -> Unit,
    customGiftViewModel: CustomGiftViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so updates that arrive in the
    // background show up on return.
    val giftAmount = customGiftViewModel.customGiftCents.collectAsStateWithLifecycle()

    val isSubmitEnabled = customGiftViewModel.isSubmitButtonEnabled.collectAsStateWithLifecycle()

    // Reading the two .value properties here makes this composable recompose whenever either flow
    // emits.
    CustomGiftScreenContent(
        customGiftCents = giftAmount.value,
        onBackClick = onBackClick,
        onGiftValueChange = customGiftViewModel::onGiftValueChange,
        onConfirmAmountClick = onConfirmAmountClick,
        isSubmitButtonEnabled = isSubmitEnabled.value,
    )
}

@Composable
fun CustomGiftScreenContent(
    customGiftCents: Int,
    onBackClick: () -> Unit,
    onGiftValueChange: (String) -> Unit,
    onConfirmAmountClick: (Int) -> Unit,
    isSubmitButtonEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The context is used only to build the currency visual transformation below.
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val imeController = LocalSoftwareKeyboardController.current
    // The state is remembered, so the bar's collapse offset survives recomposition. The behaviour
    // is handed to the app bar only.
    val topAppBarScrollBehaviour = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // Keyed on Unit, this runs once when the screen first enters composition, so later
    // recompositions do not request focus again.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    // Zero or a negative amount maps to empty text, so the field shows its label instead of "0".
    // For example, 0 gives "" and 1250 gives "1250". Any currency formatting is left to the visual
    // transformation.
    val amountText = if (customGiftCents > 0) customGiftCents.toString() else ""
    // A new value is built only when the text changes, with the cursor at the end. For example,
    // "1250" gets selection 4. If the view model emits the same amount after a keystroke, the
    // remembered value is reused.
    val customGiftValue = remember(amountText) {
        TextFieldValue(text = amountText, selection = TextRange(amountText.length))
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(ScootersTheme.colorScheme.surface)
            .navigationBarsPadding(),
    ) {
        ExpansiveTopAppBar(
            title = stringResource(id = R.string.gift_card_amount),
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            scrollBehavior = topAppBarScrollBehaviour,
        )

        Spacer(modifier = Modifier.height(16.dp))

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(CUSTOM_AMOUNT_INPUT.identifier),
            value = customGiftValue,
            label = stringResource(id = R.string.amount),
            supportingText = stringResource(id = R.string.minimum_value_of_10),
            onValueChange = { onGiftValueChange(it.text) },
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
            imeActionListener = {
                imeController?.hide()
                if (isSubmitButtonEnabled) {
                    // Done always hides the keyboard first. It then confirms only when the same
                    // flag passed to the button as enabled is true.
                    onConfirmAmountClick(customGiftCents)
                }
            },
            focusRequester = focusRequester,
            visualTransformation = CurrencyVisualTransformation(context),
        )

        Spacer(modifier = Modifier.weight(1f))

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))

        HorizontalDivider(
            thickness = 1.dp,
            color = ScootersTheme.colorScheme.backgroundVariant,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The click sends customGiftCents as of the latest composition, which is the amount the
        // view model last emitted.
        PrimaryButton(
            text = stringResource(id = R.string.confirm_amount),
            enabled = isSubmitButtonEnabled,
            onClick = { onConfirmAmountClick(customGiftCents) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .testTag(CONFIRM_AMOUNT_BUTTON.identifier),
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun CustomGiftScreenContentPreview() {
    ScootersTheme {
        // With zero cents and submit disabled, the preview shows an empty field and a disabled
        // button.
        CustomGiftScreenContent(
            customGiftCents = 0,
            onBackClick = {},
            onGiftValueChange = {},
            onConfirmAmountClick = {},
            isSubmitButtonEnabled = false,
        )
    }
}
