/*
 * Holds composable lambdas for the smiles history screen. Two take a LazyItemScope receiver, so
 * they can only be invoked inside a lazy list's item block: one shows a progress indicator and one
 * shows the expire reminder. The other two draw SmilesHistoryScreenContent with a Success state,
 * one for each filter, each paired with its own mock list.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryUiState
import com.melvilor.ui.rewardsstore.smileshistory.models.mocks.smilesHistoryListItemsEarnedMock
import com.melvilor.ui.rewardsstore.smileshistory.models.mocks.smilesHistoryListItemsRedeemedMock

/**
 * The 48.dp top padding pushes the spinner down from the top of its item.
 */
internal val smilesHistoryLoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    ScootersProgressIndicator(
        Modifier.padding(top = 48.dp),
    )
}

internal val smilesHistoryExpireReminderItemContent: @Composable LazyItemScope.() -> Unit = {
    SmilesExpireReminder()
}

/**
 * Wrapping the earned mock list in DataState.Success hands the content data that is already
 * loaded.
 */
internal val smilesHistoryEarnedPreviewContent: @Composable () -> Unit = {
    SmilesHistoryScreenContent(
        SmilesHistoryUiState(
            SmilesHistoryFilter.SMILES_EARNED,
            DataState.Success(smilesHistoryListItemsEarnedMock),
        ),
        {},
        {},
        {},
        {},
    )
}

internal val smilesHistoryRedeemedPreviewContent: @Composable () -> Unit = {
    SmilesHistoryScreenContent(
        SmilesHistoryUiState(
            SmilesHistoryFilter.SMILES_REDEEMED,
            DataState.Success(smilesHistoryListItemsRedeemedMock),
        ),
        {},
        {},
        {},
        {},
    )
}
