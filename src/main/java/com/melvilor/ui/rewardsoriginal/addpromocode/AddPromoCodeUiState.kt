/*
 * The states of adding a promo code: loading, success, or an error holding a pair of strings.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode

sealed class AddPromoCodeUiState {
    object Loading : AddPromoCodeUiState()
    object Success : AddPromoCodeUiState()
    data class Error(
        val errorDetails: Pair<String, String>,
    ) : AddPromoCodeUiState()
}
