package com.melvilor.ui.cart.models

import com.melvilor.models.UiErrorType

/**
 * Cart uiState class
 */
sealed class CartUiState {
    /**
     * At least one item in cart
     */
    data class CartWithItems(val uiModel: CartUiModel) : CartUiState()

    /**
     * Error state for when the items in cart are no longer available at store
     */
    data object ItemsNotAvailableError : CartUiState() {
        /**
         * Returns a fixed literal, so the printed text stays the same even if the object is
         * renamed.
         */
        override fun toString(): String = "ItemsNotAvailableError"
    }

    /**
     * Loading
     */
    data object Loading : CartUiState() {
        /**
         * Same fixed-literal rule as the error state above.
         */
        override fun toString(): String = "Loading"
    }

    /**
     * Empty state
     */
    data object EmptyCart : CartUiState() {
        override fun toString(): String = "EmptyCart"
    }

    /**
     * Base embedded error
     */
    data class EmbeddedError(val errorType: UiErrorType) : CartUiState()
}
