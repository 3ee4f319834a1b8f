package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryUiState
import com.melvilor.ui.rewards.smileshistory.models.mocks.smilesHistoryListItemsEarnedMock
import com.melvilor.ui.rewards.smileshistory.models.mocks.smilesHistoryListItemsRedeemedMock

/**
 * The loading row of the history list: the spinner sits 48 dp below the filters.
 */
@Composable
internal fun smilesHistoryLoadingItem() {
    ScootersProgressIndicator(Modifier.padding(top = 48.dp))
}

/**
 * Preview content: the earned tab loaded from the mock list, every action a no-op.
 */
@Composable
internal fun SmilesHistoryEarnedPreviewContent() {
    SmilesHistoryScreenContent(
        SmilesHistoryUiState(SmilesHistoryFilter.SMILES_EARNED, DataState.Success(smilesHistoryListItemsEarnedMock)),
        {}, {}, {}, {}, {},
    )
}

/**
 * Preview content: the redeemed tab loaded from the mock list, every action a no-op.
 */
@Composable
internal fun SmilesHistoryRedeemedPreviewContent() {
    SmilesHistoryScreenContent(
        SmilesHistoryUiState(SmilesHistoryFilter.SMILES_REDEEMED, DataState.Success(smilesHistoryListItemsRedeemedMock)),
        {}, {}, {}, {}, {},
    )
}
