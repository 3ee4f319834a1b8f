/*
 * Renders a screen where the user enters a custom tip amount in cents and confirms it.
 * CustomTipScreen reads the current cents from a Hilt-provided view model and hands that value,
 * plus the view model's onTipValueChange, to the stateless CustomTipScreenContent. Each edit sends
 * the raw field text up to the view model, and the resulting cents value flows back down to
 * rebuild the field, so the view model alone owns the amount. Confirming through either the
 * keyboard Done action or the button passes the current cents to onConfirmTipClick, and both paths
 * are gated on a non-zero amount.
 */
package com.melvilor.ui.customtip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.CurrencyVisualTransformation
import com.melvilor.utils.appendSpace

@Composable
fun CustomTipScreen(onBackClick: () -> Unit, onConfirmTipClick: (Int) -> Unit, customTipViewModel: CustomTipViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so the view model's flow is observed only while the
    // screen is at least started, and each new cents value recomposes the content below.
    val customTipCents by customTipViewModel.customTipCents.collectAsStateWithLifecycle()
    CustomTipScreenContent(customTipCents, onBackClick, customTipViewModel::onTipValueChange, onConfirmTipClick)
}

/**
 * Holds no amount state of its own: everything arrives through parameters, which lets the preview
 * at the bottom drive it with fixed values and no-op callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTipScreenContent(customTipCents: Int, onBackClick: () -> Unit, onTipValueChange: (String) -> Unit, onConfirmTipClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The enterAlways behaviour collapses the app bar as content scrolls up and brings it back on
    // any downward scroll; it receives scroll events through the nestedScroll modifier on the
    // inner column.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val scrollState = rememberScrollState()
    // Gates both confirmation paths, the Done action and the button's enabled state, so a zero
    // amount can never be confirmed.
    val isNotZero = customTipCents != 0
    // Focus the amount field as soon as the screen is shown
    LaunchedEffect(focusRequester) {
        // Keyed on the remembered requester, this effect runs once when the screen enters
        // composition rather than on every recomposition.
        focusRequester.requestFocus(FocusDirection.Right)
    }
    // Zero produces an empty string, so the field shows blank rather than "0"; 250 becomes "250",
    // and CurrencyVisualTransformation handles the on-screen currency formatting.
    val text = buildString {
        if (customTipCents > 0) append(customTipCents)
    }
    // Rebuilt only when the derived text changes, with the cursor placed at the end; for "250" the
    // selection is TextRange(3). If an edit leaves the cents unchanged, the remembered value is
    // reused and the field keeps showing the previous text.
    val amountTextField = remember(text) {
        TextFieldValue(
            text = text,
            selection = TextRange(text.length)
        )
    }
    // Joins three string resources with spaces, styling only the middle part bold and italic on
    // top of the same body style.
    val baristaQuote = buildAnnotatedString {
        withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
            append(stringResource(R.string.barista_quote_prefix))
        }
        appendSpace()
        withStyle(
            ScootersTheme.typography.bodyMediumRegular.copy(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.barista_quote_styled_text))
        }
        appendSpace()
        withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
            append(stringResource(R.string.barista_quote_suffix))
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
    ) {
        ExpansiveTopAppBar(
            title = stringResource(R.string.add_a_tip),
            scrollBehavior = scrollBehavior,
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            showDropShadow = false
        )
        // Scrolls vertically and feeds nested scroll to the app bar; navigationBarsPadding keeps
        // the bottom button clear of the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .verticalScroll(scrollState)
                .navigationBarsPadding()
        ) {
            Spacer(Modifier.height(16.dp))
            // NumberPassword asks for a digit keypad. onValueChange forwards only the text,
            // dropping the selection, because the cursor position is rebuilt from the view model's
            // value.
            TextField(
                label = stringResource(R.string.amount),
                value = amountTextField,
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
                onValueChange = { textFieldValue -> onTipValueChange(textFieldValue.text) },
                imeActionListener = {
                    keyboardController?.hide()
                    if (isNotZero) onConfirmTipClick(customTipCents)
                },
                focusRequester = focusRequester,
                visualTransformation = CurrencyVisualTransformation(context),
                modifier = Modifier
                    .testTag(ComposeTestTags.CustomTip.Text.AMOUNT.identifier)
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
            )
            Spacer(Modifier.height(32.dp))
            // Merging descendants makes accessibility services read the photo and quote as one
            // node; the image has no content description, so only the quote text is announced.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.barista_photo), null, Modifier.size(100.dp))
                Spacer(Modifier.width(24.dp))
                Text(baristaQuote, Modifier.weight(1f), style = ScootersTheme.typography.bodyMediumRegular)
            }
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))
            HorizontalDivider(thickness = 1.dp, color = ScootersTheme.colorScheme.backgroundVariant)
            Spacer(Modifier.height(16.dp))
            // Sends the same cents value as the Done action and is disabled while the amount is
            // zero.
            PrimaryButton(
                onClick = { onConfirmTipClick(customTipCents) },
                enabled = isNotZero,
                text = stringResource(R.string.confirm_tip),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .testTag(ComposeTestTags.CustomTip.Button.CONFIRM_TIP.identifier)
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Shows the empty state: zero cents renders a blank amount field and a disabled confirm button.
 */
@Preview
@Composable
private fun CustomTipScreenContentPreview() {
    ScootersTheme {
        CustomTipScreenContent(
            customTipCents = 0,
            onBackClick = {},
            onTipValueChange = {},
            onConfirmTipClick = {}
        )
    }
}
