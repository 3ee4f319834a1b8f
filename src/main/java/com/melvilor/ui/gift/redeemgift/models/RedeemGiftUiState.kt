/*
 * Models the redeem gift screen as loading, a success carrying its UI model, or a typed error.
 */
package com.melvilor.ui.gift.redeemgift.models

import com.melvilor.models.UiErrorType

sealed class RedeemGiftUiState {
    object Loading : RedeemGiftUiState()
    data class Success(val redeemGiftUiModel: RedeemGiftUiModel) : RedeemGiftUiState()
    data class Error(val errorType: UiErrorType) : RedeemGiftUiState()
}
