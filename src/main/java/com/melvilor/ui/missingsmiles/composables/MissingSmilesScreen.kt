/*
 * Renders a receipt form for reporting missing smiles, with a purchase date, an order id and an
 * order total, followed by a submit button. MissingSmilesScreen collects the view model's UI state
 * and hands its values and handlers to the stateless ScreenContent. ScreenContent sends every edit
 * back up through those callbacks, so the view model owns all form data. The submission state
 * drives what happens next: Success calls onSubmitSuccess, Error opens an error dialog whose
 * dismissal notifies the view model, and Loading draws a progress indicator over the form.
 */
package com.melvilor.ui.missingsmiles.composables

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.forms.toErrorString
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.DatePickerTextField
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.CurrencyVisualTransformation
import com.melvilor.models.UiErrorType
import com.melvilor.ui.missingsmiles.MissingSmilesViewModel
import com.melvilor.ui.missingsmiles.models.MissingSmilesSubmissionState
import com.melvilor.ui.missingsmiles.models.MissingSmilesUiState
import java.time.LocalDate

/**
 * Callers supply only the navigation callbacks, because the view model defaults to the
 * Hilt-provided instance.
 */
@Composable
fun MissingSmilesScreen(
    onBackClick: () -> Unit,
    onHaveQuestionsClick: () -> Unit,
    onSubmitSuccess: () -> Unit,
    modifier: Modifier = Modifier,
    missingSmilesViewModel: MissingSmilesViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates are not processed while the screen is in the background.
    val state = missingSmilesViewModel.uiState.collectAsStateWithLifecycle()
    val submissionState = state.value.submissionState
    // The dialog's visibility is kept apart from submissionState so that dismissing hides the
    // dialog at once, whatever the view model does afterwards; it is remembered but not saved
    // across configuration changes.
    val showErrorDialog = remember { mutableStateOf(false) }

    // Keyed on submissionState and the callback, so it runs once per distinct state value instead
    // of on every recomposition, which keeps onSubmitSuccess from firing repeatedly for one
    // success.
    LaunchedEffect(submissionState, onSubmitSuccess) {
        // Success is matched by equality, while Error is matched by type because it carries an
        // errorType payload.
        if (submissionState == MissingSmilesSubmissionState.Success) {
            onSubmitSuccess.invoke()
        } else if (submissionState is MissingSmilesSubmissionState.Error) {
            showErrorDialog.value = true
        }
    }

    // Navigation bar padding keeps the bottom submit button clear of the system navigation bar.
    Column(modifier = modifier.fillMaxSize().navigationBarsPadding()) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = stringResource(R.string.receipt_info)
        )
        // The Box stacks its children, so the progress indicator and dialog below are drawn on top
        // of the form.
        Box(modifier = Modifier.fillMaxSize()) {
            ScreenContent(
                uiState = state.value,
                onDateOfPurchaseChange = missingSmilesViewModel::handleDateOfPurchaseChange,
                onHaveQuestionsClick = onHaveQuestionsClick,
                onOrderIdChange = missingSmilesViewModel::handleOrderIdChange,
                onOrderTotalChange = missingSmilesViewModel::handleOrderTotalChange,
                onSubmitButtonClick = missingSmilesViewModel::handleSubmitClick,
                modifier = Modifier.fillMaxSize()
            )
            // The indicator is added on top of the content; the form itself stays composed
            // underneath while loading.
            if (state.value.submissionState is MissingSmilesSubmissionState.Loading) {
                ScootersProgressIndicator()
            }

            if (showErrorDialog.value) {
                // This reads the current state, so if the state has already left Error the
                // errorType is null and the dialog shows without details.
                val errorType = (state.value.submissionState as? MissingSmilesSubmissionState.Error)?.errorType
                // Only a RequestError carries messageDetails; any other error type yields null
                // details.
                val messageDetails = (errorType as? UiErrorType.RequestError)?.messageDetails
                // On dismiss the view model is told first and then the local flag is cleared, so
                // the dialog closes even if the state stays Error.
                ErrorDialog(
                    onPrimaryButtonClickOrDismiss = {
                        missingSmilesViewModel.onPrimaryButtonClickOrDismissRequest()
                        showErrorDialog.value = false
                    },
                    dialogDetails = messageDetails,
                )
            }
        }
    }
}

/**
 * Holds no form data of its own; each shown value comes from uiState and each edit leaves through
 * a callback, so it can be driven by any fixed state.
 */
@Suppress("LongParameterList")
@Composable
internal fun ScreenContent(
    uiState: MissingSmilesUiState,
    onHaveQuestionsClick: () -> Unit,
    onDateOfPurchaseChange: (LocalDate) -> Unit,
    onOrderIdChange: (String) -> Unit,
    onOrderTotalChange: (String) -> Unit,
    onSubmitButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requesters survive recomposition; the order id field's Next action
    // uses orderTotalFocusRequester to move focus.
    val orderTotalFocusRequester = remember { FocusRequester() }
    val orderIdFocusRequester = remember { FocusRequester() }
    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(
            text = stringResource(R.string.missing_smiles_header),
            modifier = Modifier.testTag(
                ComposeTestTags.SelfServiceSmiles.MissingSmiles.Text.MISSING_SMILES_HEADER.identifier
            ),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.displayMediumBold
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.missing_smiles_description),
            modifier = Modifier.testTag(
                ComposeTestTags.SelfServiceSmiles.MissingSmiles.Text.MISSING_SMILES_DESCRIPTION.identifier
            ),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.titleMediumRegular
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.have_questions),
            modifier = Modifier
                .testTag(
                    ComposeTestTags.SelfServiceSmiles.MissingSmiles.Text.HAVE_QUESTIONS
                        .identifier
                )
                .clickable { onHaveQuestionsClick() },
            color = ScootersTheme.colorScheme.onSecondaryContainer,
            textDecoration = TextDecoration.Underline,
            style = ScootersTheme.typography.titleMediumRegular
        )
        Spacer(Modifier.height(24.dp))
        // Receives both the formatted display string and the raw LocalDate from state; an empty
        // supportingText leaves no helper line under the date.
        DatePickerTextField(
            placeholder = stringResource(R.string.date_of_purchase),
            onDateChange = onDateOfPurchaseChange,
            modifier = Modifier.testTag(
                ComposeTestTags.SelfServiceSmiles.MissingSmiles.TextField.DATE_OF_PURCHASE
                    .identifier
            ),
            value = uiState.dateOfPurchaseDisplayValue,
            dateValue = uiState.dateOfPurchase,
            supportingText = ""
        )
        Spacer(Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))
        // This modifier carries the order id test tag and is used only by the order id field.
        val textFieldModifier = Modifier
            .testTag(ComposeTestTags.SelfServiceSmiles.MissingSmiles.TextField.ORDER_ID.identifier)
            .fillMaxWidth()
        // Shown in error whenever orderIdError is non-null; its message is built with the order id
        // suffix, and otherwise the supporting text is empty.
        TextField(
            label = stringResource(R.string.order_id),
            modifier = textFieldModifier,
            value = uiState.orderId,
            isError = uiState.orderIdError != null,
            supportingText = uiState.orderIdError?.toErrorString(
                LocalContext.current,
                R.string.error_suffix_order_id
            ).orEmpty(),
            onValueChange = { onOrderIdChange(it) },
            imeAction = ImeAction.Next,
            // Next moves focus on to the order total field
            imeActionListener = {
                orderTotalFocusRequester.requestFocus()
                keyboardController?.show()
            },
            focusRequester = orderIdFocusRequester
        )
        Spacer(Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))
        // "$1" is a literal Kotlin string, since a dollar sign followed by a digit is not a
        // template; it fills the minimum-value hint shown when there is no error.
        val minOrderTotal = stringResource(R.string.minimum_value_of_format, formatArgs = arrayOf("$1"))
        TextField(
            label = stringResource(R.string.order_total),
            modifier = Modifier
                .testTag(
                    ComposeTestTags.SelfServiceSmiles.MissingSmiles.TextField.ORDER_TOTAL
                        .identifier
                )
                .fillMaxWidth(),
            value = uiState.orderTotal,
            isError = uiState.orderTotalError != null,
            supportingText = uiState.orderTotalError?.toErrorString(LocalContext.current)
                ?: minOrderTotal,
            onValueChange = {
                if (TextUtils.isDigitsOnly(it)) {
                    // Only all-digit input is forwarded; for example "12a" or "1.5" is dropped and
                    // the field keeps its previous value. An empty string counts as digits only,
                    // so clearing the field still works.
                    onOrderTotalChange(it)
                }
            },
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
            imeActionListener = { keyboardController?.hide() },
            visualTransformation = CurrencyVisualTransformation(LocalContext.current),
            focusRequester = orderTotalFocusRequester
        )
        Spacer(Modifier.height(24.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(
                    ComposeTestTags.SelfServiceSmiles.MissingSmiles.Text.DISCLAIMER.identifier
                ),
            text = stringResource(R.string.missing_smiles_not_eligible),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.labelSmallRegular
        )
        Spacer(Modifier.weight(1f))
        // Keeps at least 24dp between the disclaimer and the submit button.
        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            onClick = onSubmitButtonClick,
            text = stringResource(R.string.submit),
            modifier = Modifier
                .testTag(ComposeTestTags.SelfServiceSmiles.MissingSmiles.Button.SUBMIT
                    .identifier
                )
                .fillMaxWidth(),
            enabled = uiState.isSubmitButtonEnabled()
        )
    }
}

/**
 * Renders the full screen inside ScootersTheme with no-op navigation callbacks.
 */
@Preview
@Composable
private fun MissingSmilesScreenPreview() {
    ScootersTheme {
        MissingSmilesScreen(
            onBackClick = {},
            onHaveQuestionsClick = {},
            onSubmitSuccess = {}
        )
    }
}
