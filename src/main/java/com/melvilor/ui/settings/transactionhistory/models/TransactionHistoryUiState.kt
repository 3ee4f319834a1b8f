/*
 * Holds the transaction history screen states: Loading, Error, or Success carrying the rows plus a
 * separate empty-state flag.
 */
package com.melvilor.ui.settings.transactionhistory.models

sealed class TransactionHistoryUiState {
    object Loading : TransactionHistoryUiState()

    data class Success(
        val transactionHistoryRecyclerItems: List<TransactionHistoryRecyclerItem>,
        val showEmptyState: Boolean
    ) : TransactionHistoryUiState()

    object Error : TransactionHistoryUiState()
}
