/*
 * Sealed states of a promo code redemption: loading, success, or an error with optional title and
 * details.
 */
package com.melvilor.ui.addpromocode

sealed class AddPromoCodeUiState {

    data class Error(
        // errorTitle, errorDetails
        val errorDetails: Pair<String?, String?>,
    ) : AddPromoCodeUiState()

    object Loading : AddPromoCodeUiState()

    object Success : AddPromoCodeUiState()
}
