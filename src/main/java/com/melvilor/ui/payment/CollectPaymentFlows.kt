/*
 * Launches three coroutines in the given scope, each collecting one flow from the fragment's view
 * model, so the three flows are handled side by side rather than one after another. The UI-state
 * collector first sets the visibility of the content, the place-order button and the embedded
 * error layout, and then takes exactly one branch for the state. Two dialog states call
 * handleDialogDisplayed after showing their dialog. The temporary-card flow drives the save
 * checkbox. The add-payment-result flow hands new card details to the view model or shows the
 * embedded error, and then marks the result consumed on paymentManager.
 */
package com.melvilor.ui.payment

import android.view.View

import androidx.navigation.fragment.findNavController

import com.melvilor.R
import com.melvilor.data.models.AddPaymentResult
import com.melvilor.databinding.FragmentPaymentBinding
import com.melvilor.models.UiErrorType
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.payment.models.PaymentUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Collects all payment-related flows of the [PaymentFragment]'s view model and updates the UI accordingly.
 */
internal fun CoroutineScope.collectPaymentFlows(
    paymentFragment: PaymentFragment,
    binding: FragmentPaymentBinding
) {

    launch {
        paymentFragment.paymentViewModel.uiState.collect { uiState ->
            val isLoading = uiState is PaymentUiState.Loading
            val isEmbeddedErrorUiState = uiState is PaymentUiState.EmbeddedError

            // Dismiss the order processing dialog once loading has finished
            if (!isLoading) {
                // Every non-loading state passes through here, and only OrderPlaced reports true,
                // so the dismissal can tell a placed order from an error or a plain refresh.
                paymentFragment.dismissOrderProcessingDialog(
                    isOrderPlaced = uiState is PaymentUiState.OrderPlaced
                )
            }

            // The content and the button share one rule: Loading or EmbeddedError hides both, and
            // any other state shows them, for example Success gives VISIBLE.
            binding.paymentContentContainer.visibility =
                if (isEmbeddedErrorUiState || isLoading) View.GONE else View.VISIBLE
            binding.placeOrderButton.visibility =
                if (isEmbeddedErrorUiState || isLoading) View.GONE else View.VISIBLE

            // Update the error state UI when the layout is displayed
            binding.includedErrorMessage.root.visibility =
                if (isEmbeddedErrorUiState) View.VISIBLE else View.GONE
            // Branch order matters: the embedded error is checked first and Loading third, and the
            // first matching branch wins.
            when {
                isEmbeddedErrorUiState -> {
                    // Only a RequestError carries message details; any other error type yields
                    // null, which updateEmbeddedErrorLayout also receives.
                    val errorDetails =
                        ((uiState as? PaymentUiState.EmbeddedError)?.errorType as? UiErrorType.RequestError)?.messageDetails
                    paymentFragment.updateEmbeddedErrorLayout(binding, errorDetails)
                    Timber.e("PaymentUiState.Error - embedded error displayed. Details: $errorDetails")
                }

                uiState is PaymentUiState.ItemsNotAvailableError -> {
                    // The dialog cannot be dismissed, and its single button pops the back stack,
                    // leaving the payment screen.
                    CustomDialogFragment().showDialog(
                        fragmentManager = paymentFragment.getParentFragmentManager(),
                        titleText = paymentFragment.getString(R.string.items_unavailable),
                        descriptionText = paymentFragment.getString(R.string.items_unavailable_description),
                        primaryButtonText = paymentFragment.getString(R.string.okay),
                        isDialogCancelable = false,
                        primaryButtonListener = {
                            paymentFragment.findNavController().popBackStack()
                        }
                    )
                    Timber.e("CartUiState.ItemsNotAvailableError - dialog displayed")
                    // Reported to the view model once the dialog is shown, as the RecentOrder
                    // branch below also does.
                    paymentFragment.paymentViewModel.handleDialogDisplayed()
                }

                isLoading -> {
                    // Both lists are emptied while loading.
                    paymentFragment.fundsCreditsAdapter.submitList(emptyList())
                    paymentFragment.paymentRewardsAdapter.submitList(emptyList())
                    val isPlacingOrder =
                        (uiState as? PaymentUiState.Loading)?.isPlacingOrder == true
                    paymentFragment.showOrderProcessingDialog(isPlacingOrder)
                }

                // Handle the normal state of the payment. Update the UI with the current cart summary
                uiState is PaymentUiState.Success -> {
                    // Only enablement is set here, since visibility was already decided above.
                    binding.placeOrderButton.isEnabled = uiState.canPlaceOrder

                    paymentFragment.updateOrderSummary(binding, uiState.orderSummary)
                    paymentFragment.updatePaymentSection(binding, uiState)
                }

                uiState is PaymentUiState.OrderPlaced -> {
                    // While a dialog tagged OrderProcessingDialog is still found in the child
                    // fragment manager, handleOrderPlaced is not called from this branch.
                    val isDialogShowing =
                        paymentFragment.childFragmentManager.findFragmentByTag("OrderProcessingDialog") != null
                    if (!isDialogShowing) {
                        paymentFragment.handleOrderPlaced(uiState)
                    }
                }

                // Compared by equality rather than by type; the primary button asks the view model
                // to place the order, and the secondary button gets no listener.
                uiState == PaymentUiState.RecentOrder -> {
                    CustomDialogFragment().showDialog(
                        fragmentManager = paymentFragment.getParentFragmentManager(),
                        titleText = paymentFragment.getString(R.string.confirm_order),
                        descriptionText = paymentFragment.getString(R.string.submitted_order_within_five_minutes),
                        secondaryButtonText = paymentFragment.getString(R.string.cancel),
                        primaryButtonText = paymentFragment.getString(R.string.place_order),
                        primaryButtonListener = {
                            paymentFragment.paymentViewModel
                                .placeOrderFromDialogClicked()
                        }
                    )
                    paymentFragment.paymentViewModel.handleDialogDisplayed()
                }
            }
        }
    }

    launch {
        paymentFragment.paymentViewModel.isTemporaryCard.collect { isTemporary: Boolean ->
            // Update checkbox to reflect opposite state
            binding.addPaymentOption.savePaymentCheckbox.isChecked = !isTemporary
        }
    }
    launch {
        paymentFragment.paymentViewModel.addPaymentResult.collect { addPaymentResult ->
            when (addPaymentResult) {
                is AddPaymentResult.Success -> { // User successfully added a new payment method
                    val encryptedCreditCardDetails = addPaymentResult.encryptedCreditCardDetails
                    // The encrypted card details go to the view model unchanged.
                    paymentFragment.paymentViewModel.handleNewPaymentMethod(
                        encryptedCreditCardDetails
                    )
                    paymentFragment.paymentManager.onAddPaymentResultConsumed()
                }

                AddPaymentResult.MissingPaymentInfo -> {
                    val illegalStateException =
                        IllegalStateException("AddPaymentResult - MissingEncryptedCreditCardDetails")
                    // The exception is only logged, never thrown, and the error layout is shown
                    // with no details.
                    Timber.e(illegalStateException)
                    binding.includedErrorMessage.root.visibility = View.VISIBLE
                    paymentFragment.updateEmbeddedErrorLayout(binding, null)
                    // Both handled results are marked consumed, and any other result is ignored.
                    paymentFragment.paymentManager.onAddPaymentResultConsumed()
                }

                else -> Unit
            }
        }
    }
}
