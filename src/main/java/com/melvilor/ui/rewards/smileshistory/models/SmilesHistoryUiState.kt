/*
 * Pairs the chosen filter with the loading state of the list rows shown for it.
 */
package com.melvilor.ui.rewards.smileshistory.models

import com.melvilor.data.models.DataState

data class SmilesHistoryUiState(
    val selectedFilter: SmilesHistoryFilter,
    val smilesHistoryListItemsState: DataState<List<SmilesHistoryListItem>>
)
