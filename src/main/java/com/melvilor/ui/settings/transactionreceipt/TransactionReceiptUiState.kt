package com.melvilor.ui.settings.transactionreceipt

/**
 * Screen states are loading, a loaded receipt, or one of two error kinds, and only Success carries
 * data.
 */
sealed interface TransactionReceiptUiState {
    object Loading : TransactionReceiptUiState
    data class Success(val uiModel: TransactionReceiptUiModel) : TransactionReceiptUiState
    object GenericError : TransactionReceiptUiState
    object SurveyError : TransactionReceiptUiState
}
