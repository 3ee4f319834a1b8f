package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem as LoyaltyHistoryListItem
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewards.smileshistory.composables.SmilesExpiringSoonItem as LoyaltySmilesExpiringSoonItem

/**
 * The row is the rewards Smiles history's own; this item carries the same count and description.
 */
@Composable
fun SmilesExpiringSoonItem(
    item: SmilesHistoryListItem.SmilesExpiringSoonItem,
    modifier: Modifier = Modifier,
) = LoyaltySmilesExpiringSoonItem(
    item = LoyaltyHistoryListItem.SmilesExpiringSoonItem(item.smileCount, item.description),
    modifier = modifier,
)
