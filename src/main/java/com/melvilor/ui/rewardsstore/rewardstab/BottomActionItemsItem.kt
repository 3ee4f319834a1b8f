/*
 * Renders the bottom action row as a lazy-list item, forwarding the three click callbacks. Its top
 * padding is chosen from the last entry of the redeemable-reward list.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.ui.rewardsstore.composables.BottomActionItems
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

internal class BottomActionItemsItem(
  private val rewardsTabUiModel: RewardsTabUiModel,
  private val onAddPromoClick: () -> Unit,
  private val onHowSmilesWorkClick: () -> Unit,
  private val onMissingSmilesClick: () -> Unit
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    BottomActionItems(
      onAddPromoClick, onHowSmilesWorkClick,
      onMissingSmilesClick, Modifier.padding(
        top = when (rewardsTabUiModel.redeemableRewardListItems.lastOrNull()) {
          is RedeemableRewardListItem.SectionHeader -> 32.dp
          is RedeemableRewardListItem.ViewAll -> 16.dp
          else -> 32.dp
        }
      )
    )
  }
}
