/*
 * Stores a composable lambda that draws one SmilesHistoryItem built from literal values under the
 * SMILES_REDEEMED filter.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem

internal val smilesHistoryItemPreviewContent: @Composable () -> Unit = {
    SmilesHistoryItem(
        SmilesHistoryListItem.SmilesHistoryItem(
            100,
            "Reward description",
            "Jan 1",
            "12:00 PM",
            true,
        ),
        SmilesHistoryFilter.SMILES_REDEEMED,
    )
}
