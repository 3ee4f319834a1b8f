/*
 * Screen state for product details: Loading, Error with a UiErrorType, or Success holding the
 * model and the isUpdatingCartItem flag.
 */
package com.melvilor.ui.order.productdetails.models

import com.melvilor.models.UiErrorType

sealed class ProductDetailsUiState {
    data class Success(
        val menuItem: ProductDetailUiModel,
        val isUpdatingCartItem: Boolean,
    ) : ProductDetailsUiState()

    data class Error(val errorType: UiErrorType) : ProductDetailsUiState()

    object Loading : ProductDetailsUiState()
}
