/*
 * Launches two coroutines in the receiver scope that mirror checkout view-model flows onto the
 * checkout screen. The first collects uiState and, for each emission, closes the processing dialog
 * unless loading, swaps the error and payment containers, then runs the branch for that state.
 * Dialog-showing branches call handleDialogDisplayed after showing. The second collects the
 * transparent progress flag and shows or hides the overlay. Each runs until its flow completes or
 * the scope is cancelled.
 */
package com.melvilor.ui.checkout

import android.view.View
import com.melvilor.R
import com.melvilor.databinding.FragmentCheckoutBinding
import com.melvilor.models.UiErrorType
import com.melvilor.ui.checkout.models.CheckoutUiState
import com.melvilor.ui.common.views.CustomDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun CoroutineScope.collectCheckoutFlows(
    fragment: CheckoutFragment,
    binding: FragmentCheckoutBinding
) {
    launch {
        fragment.checkoutViewModel.uiState.collect { uiState ->
            val isLoading = uiState is CheckoutUiState.Loading
            val isEmbeddedError = uiState is CheckoutUiState.EmbeddedError

            // Every state except Loading closes the order processing dialog, telling it whether
            // this state is OrderPlaced.
            if (!isLoading) {
                val isOrderPlaced = uiState is CheckoutUiState.OrderPlaced
                fragment.dismissOrderProcessingDialog(isOrderPlaced)
            }

            // The two containers are toggled as a pair so exactly one is visible: the error
            // container only for EmbeddedError, the payment content for every other state, null
            // included.
            binding.includedErrorMessageScrollContainer.visibility =
                if (isEmbeddedError) View.VISIBLE else View.GONE
            binding.paymentContentContainer.visibility =
                if (isEmbeddedError) View.GONE else View.VISIBLE

            when (uiState) {
                is CheckoutUiState.EmbeddedError -> {
                    // details stays null unless the error is a RequestError, and that null is
                    // passed on unchanged.
                    val details = (uiState.errorType as? UiErrorType.RequestError)
                        ?.messageDetails
                    fragment.updateEmbeddedErrorLayout(binding, details)
                    Timber.e("PaymentUiState.Error - embedded error displayed. Details: $details")
                }
                is CheckoutUiState.ItemsNotAvailableError -> {
                    // Shown as not cancelable, and its only button refreshes cart data and pops
                    // the back stack.
                    CustomDialogFragment().showDialog(
                        fragmentManager = fragment.parentFragmentManager,
                        titleText = fragment.getString(R.string.items_unavailable),
                        descriptionText = fragment.getString(R.string.items_unavailable_description),
                        primaryButtonText = fragment.getString(R.string.okay),
                        isDialogCancelable = false,
                        primaryButtonListener = fragment::refreshCartDataAndPopBackStack
                    )
                    Timber.e("CartUiState.ItemsNotAvailableError - dialog displayed")
                    // Reported after the dialog is shown, as in the RecentOrder branch.
                    fragment.checkoutViewModel.handleDialogDisplayed()
                }
                is CheckoutUiState.Loading -> {
                    // Loading clears the funds and credits list before showing the processing
                    // dialog for isPlacingOrder.
                    fragment.fundsCreditsAdapter.submitList(emptyList())
                    fragment.showOrderProcessingDialog(uiState.isPlacingOrder)
                }
                is CheckoutUiState.Success -> {
                    fragment.updateOrderSummary(binding, uiState.orderSummary)
                }
                is CheckoutUiState.OrderPlaced -> {
                    // Only handle if the dialog isn't already shown/handled
                    if (fragment.childFragmentManager.findFragmentByTag("OrderProcessingDialog") == null) {
                        fragment.handleOrderPlaced(uiState)
                    }
                }
                // RecentOrder is matched as a single object; the primary button places the order
                // and the cancel button gets no listener here.
                CheckoutUiState.RecentOrder -> {
                    CustomDialogFragment().showDialog(
                        fragmentManager = fragment.parentFragmentManager,
                        titleText = fragment.getString(R.string.confirm_order),
                        descriptionText = fragment.getString(R.string.submitted_order_within_five_minutes),
                        secondaryButtonText = fragment.getString(R.string.cancel),
                        primaryButtonText = fragment.getString(R.string.place_order),
                        primaryButtonListener = { fragment.checkoutViewModel.placeOrderFromDialogClicked() }
                    )
                    fragment.checkoutViewModel.handleDialogDisplayed()
                }
                // A null state changes nothing beyond the container visibility already set above.
                null -> {}
            }
        }
    }

    // A second collect inside the first launch would not start until uiState completed, so the
    // overlay gets its own coroutine.
    launch {
        fragment.checkoutViewModel.showTransparentProgressIndicator.collect { isVisible ->
            binding.transparentProgressIndicator.root.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
