/*
 * Loads the cart summary through the view model's repository and maps the result onto the view
 * model's state flows. It may first wait, then shows either a transparent progress overlay or a
 * full Loading state, and waits for a summary request. Success stores the summary and shows the
 * cart. Error code SC4201 removes unavailable items, and any other error shows an embedded error.
 * Both paths end by clearing the overlay and the quantity-update flag.
 */
package com.melvilor.ui.cart

import com.melvilor.data.models.ScootersResult
import com.melvilor.models.UiErrorType
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.cart.models.CartUiState
import com.melvilor.ui.cart.models.UiEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class CartSummaryFetcher(
    private val debounce: Boolean,
    private val showTransparentProgressIndicator: Boolean,
    private val viewModel: CartViewModel
) {
    @Suppress("CyclomaticComplexMethod")
    suspend fun fetch() {
        if (debounce) {
            // Suspends for 500 ms before any state changes; if the calling coroutine is cancelled
            // during this wait, nothing below runs.
            delay(500L)
        }

        if (showTransparentProgressIndicator) {
            viewModel._showTransparentProgressIndicator.value = true
        } else {
            viewModel._uiState.value = CartUiState.Loading
            viewModel.cartSummaryDomainData.value = null // reset the cart summary data
        }

        // Suspends until the request flow holds a non-null value, so an unset request makes the
        // fetch wait rather than fail.
        val cartSummaryRequest = viewModel.cartSummaryRequest.filterNotNull().first()
        val cartSummaryResult = viewModel.cartRepository.getCartSummary(cartSummaryRequest)
        when (cartSummaryResult) {
            is ScootersResult.Success -> {
                viewModel.cartSummaryDomainData.value = cartSummaryResult.data
                // Waits for a cart UI model in the same way, so the Loading state stays until one
                // exists.
                val cartUiModel = viewModel._cartUiModel.filterNotNull().first()
                viewModel._uiState.value = CartUiState.CartWithItems(cartUiModel)
                // A message carried by a successful response is still shown through the error
                // dialog event.
                val responseMessage = cartSummaryResult.data?.message
                if (responseMessage != null) {
                    viewModel._errorDialogEvent.value = UiEvent.Triggered(responseMessage)
                }
            }

            is ScootersResult.Error -> {
                viewModel._uiState.value =
                    // "SC4201": some cart items are no longer available
                    if (cartSummaryResult.scootersErrorCode == "SC4201") {
                        val errorMessageDetails = cartSummaryResult.uiErrorType?.let {
                            it.errorMessageDetailsOrNull()
                        }

                        // When no error details or description exist, an empty string is passed.
                        viewModel.removeUnavailableItemsFromCart(
                            errorMessageDetails?.description ?: ""
                        )

                        CartUiState.ItemsNotAvailableError
                    } else {
                        CartUiState.EmbeddedError(
                            cartSummaryResult.uiErrorType ?: UiErrorType.UnknownError
                        )
                    }
            }
        }

        // The overlay is cleared only if it was shown here; on the Loading path the replaced
        // _uiState ends the loading.
        if (showTransparentProgressIndicator) {
            viewModel._showTransparentProgressIndicator.value = false
        }

        // We need to mark the in progress to false in both success and error cases.
        viewModel.updateItemQuantityInProgress.value = false
    }
}
