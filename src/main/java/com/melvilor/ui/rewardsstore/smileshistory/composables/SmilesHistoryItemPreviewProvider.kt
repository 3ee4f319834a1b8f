/*
 * Supplies every SmilesHistoryFilter entry as a preview parameter, so a preview using it renders
 * once per filter.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter

internal class SmilesHistoryItemPreviewProvider :
    CollectionPreviewParameterProvider<SmilesHistoryFilter>(SmilesHistoryFilter.entries)
