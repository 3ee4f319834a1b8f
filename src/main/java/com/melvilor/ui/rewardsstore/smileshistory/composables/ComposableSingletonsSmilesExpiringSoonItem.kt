/*
 * Stores a composable lambda that draws SmilesExpiringSoonItem from smilesExpiringSoonItemMock,
 * giving the item one fixed sample to render.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewardsstore.smileshistory.models.mocks.smilesExpiringSoonItemMock

internal val smilesExpiringSoonItemPreviewContent: @Composable () -> Unit = {
    SmilesExpiringSoonItem(smilesExpiringSoonItemMock)
}
