/*
 * Screen states for a completed order: loading, a loaded model, or one of two distinct errors.
 */
package com.melvilor.ui.orderconfirmation.models

sealed interface CompletedOrderUiState {
    object Loading : CompletedOrderUiState
    data class Success(val uiModel: CompletedOrderUiModel) : CompletedOrderUiState
    object GenericError : CompletedOrderUiState
    object SurveyError : CompletedOrderUiState
}
