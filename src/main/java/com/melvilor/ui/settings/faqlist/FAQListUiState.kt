package com.melvilor.ui.settings.faqlist

/**
 * These are the states the FAQ screen moves between: loading, failure, or the rows to show.
 */
sealed class FAQListUiState {
    object Loading : FAQListUiState()
    object Error : FAQListUiState()
    data class Success(val uiModels: List<FAQListItem>) : FAQListUiState()
}
