package com.melvilor.ui.settings.transactionreceipt.composables

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.WebViewModal
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiState
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptViewModel

// Main receipt screen: lays out the top bar, the receipt content, and the dialogs and survey web view it shows.

@Composable
fun TransactionReceiptScreen(
    surveyUrl: String,
    isCancelOrder: Boolean,
    onBackClick: () -> Unit,
    onSurveyError: () -> Unit,
    onShowPhotoPicker: (ValueCallback<Array<Uri>>) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TransactionReceiptViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Column(modifier = modifier.fillMaxSize()) {
        ScootersTopAppBar(
            state = AppBarButtonStateDefaults.backButtonState(onClick = onBackClick),
            title = stringResource(id = R.string.receipt),
        )

        when (uiState) {
            // Only the error dialog is shown here, with no receipt content under the top bar.
            TransactionReceiptUiState.GenericError -> {
                ErrorDialog(
                    onDismissRequest = {
                        viewModel.resetStateAfterDialog()
                    },
                )
            }

            is TransactionReceiptUiState.Success -> {
                // The cast is needed because uiState is a delegated property, so Kotlin cannot
                // smart-cast it inside the when branch.
                val uiModel = (uiState as TransactionReceiptUiState.Success).uiModel
                ReceiptContent(
                    isCancelOrder,
                    uiModel.isFeedbackButtonVisible,
                    uiModel,
                    onFeedbackClick = { viewModel.onFeedbackButtonClicked() },
                    onRequestReceiptClick = {
                        viewModel.onRequestReceiptButtonClick()
                    },
                )

                val dialogMessageDetails = uiModel.dialogMessageDetails
                // The dialog is drawn over the receipt content. Dismissing it and pressing OK both
                // call the same reset.
                if (dialogMessageDetails != null) {
                    CustomDialog(
                        onDismissRequest = {
                            viewModel.resetStateAfterDialog()
                        },
                        title = stringResource(id = dialogMessageDetails.title),
                        message = stringResource(id = dialogMessageDetails.message),
                        positiveButtonText = stringResource(id = R.string.okay),
                        onPositiveButtonClicked = {
                            viewModel.resetStateAfterDialog()
                        },
                    )
                }

                // The survey needs both the model flag and a non-blank URL. A blank surveyUrl
                // shows nothing even when isSurveyVisible is true.
                if (uiModel.isSurveyVisible && surveyUrl.isNotBlank()) {
                    WebViewModal(
                        url = surveyUrl,
                        onModalDismissRequest = viewModel::hideSurvey,
                        showPhotoPicker = onShowPhotoPicker,
                    )
                }
            }

            // This branch runs during composition rather than from a user action, so onSurveyError
            // fires whenever the screen composes in SurveyError. resetStateAfterDialog is called
            // right after it so the view model can move out of that state.
            TransactionReceiptUiState.SurveyError -> {
                onSurveyError()
                viewModel.resetStateAfterDialog()
            }

            TransactionReceiptUiState.Loading -> {
                ScootersProgressIndicator()
            }
        }
    }
}
