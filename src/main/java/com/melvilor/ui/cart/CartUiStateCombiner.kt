/*
 * Merges an updated cart model into the current screen state; loading and error states pass
 * through unchanged.
 */
package com.melvilor.ui.cart

import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.cart.models.CartUiState

class CartUiStateCombiner {

    fun combine(
        cartUiState: CartUiState,
        updatedState: CartUiModel?,
    ): CartUiState = when (cartUiState) {
        is CartUiState.Loading,
        is CartUiState.EmbeddedError,
        is CartUiState.ItemsNotAvailableError -> cartUiState

        is CartUiState.CartWithItems, CartUiState.EmptyCart -> {
            // A null update, or one with no items, turns a filled cart into EmptyCart.
            if (updatedState != null && updatedState.items.isNotEmpty())
                CartUiState.CartWithItems(updatedState)
            else
                CartUiState.EmptyCart
        }
    }
}
