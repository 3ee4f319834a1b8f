/*
 * Stores a composable lambda that draws SmilesHistoryTabEmptyState with fixed literal strings for
 * its two text arguments.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable

internal val smilesHistoryTabEmptyStatePreviewContent: @Composable () -> Unit = {
    SmilesHistoryTabEmptyState(
        "You haven\u2019t redeemed any smiles yet",
        "Redeem smiles now!",
    )
}
