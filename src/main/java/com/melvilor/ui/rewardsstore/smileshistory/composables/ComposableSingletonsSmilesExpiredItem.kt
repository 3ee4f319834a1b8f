/*
 * Stores a composable lambda that draws SmilesExpiredItem filled with smilesExpiredItemMock, so it
 * always shows the same fixed sample.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewardsstore.smileshistory.models.mocks.smilesExpiredItemMock

internal val smilesExpiredItemPreviewContent: @Composable () -> Unit = {
    SmilesExpiredItem(smilesExpiredItemMock)
}
