/*
 * Draws the gift card checkout screen, choosing error, loading or success content from
 * GiftCardCheckoutViewModel's uiState, with the order details taken from a separate uiModel flow.
 * The public composable collects the view model flows and MainViewModel's Google Pay result, then
 * hands callbacks to GiftCheckoutScreenSuccessContent, which stacks the order summary, the receipt
 * and GiftPaymentSection. Payment choices travel back up to handleSendGiftCardClick: a selected
 * method is converted with CompleteOrderPaymentMethod.fromSelectedPayment, and a Google Pay String
 * is wrapped in CompleteOrderPaymentMethod.GooglePay. One-shot UiEvent values show the credit card
 * sheet and the error dialog while Triggered, and the view model's consumed handlers clear them. A
 * full-screen progress indicator can cover everything on top.
 */
package com.melvilor.ui.gift.giftcheckout

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.models.SelectedPayment
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.network.models.CompleteOrderPaymentMethod
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.CreditCardBottomSheet
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.dialogs.CheckServiceOrWifiDialog
import com.melvilor.ui.common.composables.dialogs.SaveCreditCardDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.gift.composables.GiftPaymentSection
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.main.MainViewModel

/**
 * onViewMoreOptionsTileClick is not used here except to pass it unchanged into the payment
 * section, with a possibly null order id.
 */
@Composable
fun GiftCardCheckoutScreen(
    checkoutViewModel: GiftCardCheckoutViewModel,
    onViewMoreOptionsTileClick: (giftCardOrderId: String?) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = getMainViewModel(),
) {
    // This is kept as a State, not delegated with by, so its value is read only inside the Success
    // branch below, even though collection runs in every state.
    val googlePayActivityResultState = mainViewModel.googlePayActivityResultEvent.collectAsStateWithLifecycle()
    val uiState by checkoutViewModel.uiState.collectAsStateWithLifecycle()
    val uiModel by checkoutViewModel.uiModel.collectAsStateWithLifecycle()
    // This is local UI state, not view model state. The add-new-payment-option callback sets it to
    // true.
    val showSaveCardDialog = remember { mutableStateOf(false) }
    // With the enter-always behavior the bar collapses as content scrolls up and comes back on any
    // scroll down. The nestedScroll connection on the Column lets the success content's
    // verticalScroll drive it.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val showTransparentProgressIndicator by checkoutViewModel.showTransparentProgressIndicator.collectAsStateWithLifecycle()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)) {
            ExpansiveTopAppBar(
                title = stringResource(R.string.checkout),
                navigationButtonState = AppBarButtonStateDefaults.backButtonState(
                    onClick = onBackClick,
                    testTag = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier,
                ),
                scrollBehavior = topAppBarScrollBehavior,
            )
            // Binding uiState to a local val allows smart casts, because a delegated property
            // cannot be smart cast. The Error and Success branches need their subtype members.
            when (val state = uiState) {
                is GiftCardCheckoutUiState.Error -> {
                    // Null details are allowed. Each field then falls back on its own to the
                    // generic title or description string.
                    val errorState = state.errorType.errorMessageDetailsOrNull()
                    ScootersError(
                        onButtonClick = checkoutViewModel::handleErrorReloadClick,
                        modifier = Modifier
                            .background(ScootersTheme.colorScheme.surface)
                            .padding(horizontal = 24.dp, vertical = 32.dp),
                        title = errorState?.title ?: stringResource(R.string.uh_oh),
                        description = errorState?.description ?: stringResource(R.string.request_error_description),
                        buttonText = stringResource(R.string.reload),
                    )
                }

                // Loading shows only the indicator below the app bar.
                GiftCardCheckoutUiState.Loading -> ScootersProgressIndicator()

                is GiftCardCheckoutUiState.Success -> uiModel?.let {
                    val currentGooglePayActivityResultEvent by googlePayActivityResultState

                    // Inside onPlaceOrderClick, `it` is the SelectedPayment and shadows the
                    // uiModel `it`. A null selection is dropped without a call. The Google Pay
                    // path skips fromSelectedPayment and submits the received String wrapped in
                    // GooglePay.
                    GiftCheckoutScreenSuccessContent(
                        uiModel = it,
                        uiState = state,
                        googlePayActivityResultEvent = currentGooglePayActivityResultEvent,
                        onPaymentMethodTileClick = checkoutViewModel::setSelectedPaymentMethod,
                        onAddNewPaymentOptionClick = { showSaveCardDialog.value = true },
                        onViewMoreOptionsTileClick = onViewMoreOptionsTileClick,
                        onPlaceOrderClick = {
                            if (it != null) checkoutViewModel.handleSendGiftCardClick(
                                CompleteOrderPaymentMethod.fromSelectedPayment(it),
                            )
                        },
                        onGooglePayActivityResultEventConsume = { mainViewModel.onGooglePayActivityResultEventConsumed() },
                        onGooglePaySubmit = { checkoutViewModel.handleSendGiftCardClick(CompleteOrderPaymentMethod.GooglePay(it)) },
                        onGooglePayError = checkoutViewModel::handleGooglePayError,
                    )

                    // These event flows are collected only while in Success with a non-null
                    // uiModel. So the sheet and the error dialog can appear only then, and any
                    // event triggered in another state waits until then.
                    val showCreditCardBottomSheetEvent =
                        checkoutViewModel.showCreditCardBottomSheetEvent.collectAsStateWithLifecycle()
                    val showErrorDialogEvent = checkoutViewModel.showErrorDialogEvent.collectAsStateWithLifecycle()

                    // The sheet stays composed for as long as the event is Triggered. It leaves
                    // only when onDismiss marks the event consumed. Add-card success and failure
                    // are routed to separate view model handlers.
                    when (val event = showCreditCardBottomSheetEvent.value) {
                        is UiEvent.Triggered -> {
                            CreditCardBottomSheet(
                                data = event.data,
                                onAddCardSuccess = checkoutViewModel::handleNewPaymentMethod,
                                onAddCardError = checkoutViewModel::onAddCardError,
                                onDismiss = checkoutViewModel::onShowCreditCardBottomSheetEventConsumed,
                            )
                        }

                        is UiEvent.Consumed -> Unit
                    }

                    // Dismissing the dialog and pressing OK both call the same consume handler, so
                    // either one hides the dialog.
                    when (showErrorDialogEvent.value) {
                        is UiEvent.Triggered -> {
                            CheckServiceOrWifiDialog(
                                onDismissRequest = checkoutViewModel::onShowErrorDialogEventConsumed,
                                onOkClick = checkoutViewModel::onShowErrorDialogEventConsumed,
                            )
                        }

                        is UiEvent.Consumed -> Unit
                    }
                }

                else -> Unit
            }
            // This sits outside the state switch, so the dialog can show in any state. The flag is
            // cleared only through onDismissRequest. It is held with remember, so it resets to
            // hidden when the activity is recreated.
            if (showSaveCardDialog.value) {
                // The two buttons differ only in the Boolean passed to onAddCardClick: the primary
                // button passes false and the secondary passes true.
                SaveCreditCardDialog(
                    onPrimaryButtonClick = { checkoutViewModel.onAddCardClick(false) },
                    onSecondaryButtonClick = { checkoutViewModel.onAddCardClick(true) },
                    onDismissRequest = { showSaveCardDialog.value = false },
                )
            }
        }

        // The indicator is placed after the Column inside the Box, so it draws on top and fills
        // the whole Box while the flag is true.
        if (showTransparentProgressIndicator) {
            ScootersProgressIndicator(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * The layout is stateless apart from its scroll position. Every action is forwarded through the
 * given callbacks.
 */
@Composable
private fun GiftCheckoutScreenSuccessContent(
    uiModel: GiftCardOrderDetailsUiModel,
    uiState: GiftCardCheckoutUiState.Success,
    googlePayActivityResultEvent: UiEvent<Pair<Int, Intent?>>,
    onPaymentMethodTileClick: (PaymentMethod) -> Unit,
    onAddNewPaymentOptionClick: () -> Unit,
    onViewMoreOptionsTileClick: (String?) -> Unit,
    onPlaceOrderClick: (SelectedPayment?) -> Unit,
    onGooglePayActivityResultEventConsume: () -> Unit,
    onGooglePaySubmit: (String) -> Unit,
    onGooglePayError: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding keeps the bottom of the scrolled content clear of the system
    // navigation bar.
    Column(modifier = modifier.verticalScroll(rememberScrollState()).navigationBarsPadding()) {
        // apply gives unqualified access to recipientEmail and giftValueAmount. The other fields
        // are still qualified with uiModel, so both forms refer to the same object.
        uiModel.apply {
            GiftCardCheckoutOrderSummary(
                recipient = stringResource(R.string.to_email_format, recipientEmail),
                amount = uiModel.giftValueUiFormat,
                modifier = Modifier.background(color = ScootersTheme.colorScheme.surface).padding(24.dp),
            )
            HorizontalDivider(
                thickness = 8.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
            // Subtotal and total both use giftValueUiFormat, and taxes is a fixed zero-dollars
            // string, so the receipt always shows the total equal to the gift value.
            GiftCardCheckoutPaymentReceipt(
                subtotal = uiModel.giftValueUiFormat,
                taxes = stringResource(R.string.zero_dollars),
                total = uiModel.giftValueUiFormat,
                modifier = Modifier.background(color = ScootersTheme.colorScheme.background).padding(24.dp),
            )
            HorizontalDivider(
                thickness = 8.dp,
                color = ScootersTheme.colorScheme.backgroundVariant,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // paymentDueCents takes giftValueAmount converted with toLong and no scaling, so a
            // value of 2500 is passed as 2500. The background and horizontal padding here differ
            // from the sections above, which use padding on all sides.
            GiftPaymentSection(
                uiState = uiState,
                googlePayActivityResultEvent = googlePayActivityResultEvent,
                paymentDueCents = giftValueAmount.toLong(),
                onPaymentMethodTileClick = onPaymentMethodTileClick,
                onAddNewPaymentOptionClick = onAddNewPaymentOptionClick,
                onViewMoreOptionsTileClick = onViewMoreOptionsTileClick,
                onPlaceOrderClick = onPlaceOrderClick,
                onGooglePayActivityResultEventConsume = onGooglePayActivityResultEventConsume,
                onGooglePaySubmit = onGooglePaySubmit,
                onGooglePayError = onGooglePayError,
                modifier = Modifier.background(color = ScootersTheme.colorScheme.background).padding(horizontal = 24.dp),
            )
        }
    }
}
