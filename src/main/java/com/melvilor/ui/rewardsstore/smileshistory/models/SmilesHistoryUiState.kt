/*
 * Screen state that pairs the chosen filter with the data state of its list rows.
 */
package com.melvilor.ui.rewardsstore.smileshistory.models

import com.melvilor.data.models.DataState

data class SmilesHistoryUiState(
    val selectedFilter: SmilesHistoryFilter,
    val smilesHistoryListItemsState: DataState<List<SmilesHistoryListItem>>,
)
