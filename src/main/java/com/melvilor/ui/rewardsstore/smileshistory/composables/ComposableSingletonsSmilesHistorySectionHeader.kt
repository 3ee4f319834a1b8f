/*
 * Stores a composable lambda that draws SmilesHistorySectionHeader with the literal label "JUNE".
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable

internal val smilesHistorySectionHeaderPreviewContent: @Composable () -> Unit = {
    SmilesHistorySectionHeader("JUNE")
}
