/*
 * Stores a composable lambda that draws SmilesHistoryFilters with SMILES_EARNED as the filter it
 * is given.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter

internal val smilesHistoryFiltersPreviewContent: @Composable () -> Unit = {
    SmilesHistoryFilters(
        SmilesHistoryFilter.SMILES_EARNED,
        {},
    )
}
