/*
 * Renders the available-rewards section as one lazy-list item. It passes the model's available
 * rewards as a persistent list, plus a click listener that writes into two MutableState holders
 * the caller owns. After a start-order click, the caller can read both the clicked reward id and
 * the bottom-sheet flag from those holders. The section also gets 22dp top padding and a test tag.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.rewardsstore.rewardstab.composables.AvailableRewardsSection
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import kotlinx.collections.immutable.toPersistentList

internal class AvailableRewardsItem(
  private val rewardsTabUiModel: RewardsTabUiModel,
  private val startOrderClickedRewardId: MutableState<String?>,
  private val showStartOrderBottomSheet: MutableState<Boolean>,
  private val onDetailsClick: (String) -> Unit,
  private val onViewAllAvailableRewardsClick: () -> Unit
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    AvailableRewardsSection(
      rewardsTabUiModel.availableRewards.toPersistentList(),
      remember(startOrderClickedRewardId, showStartOrderBottomSheet) {
        StartOrderClickListener(
          startOrderClickedRewardId, showStartOrderBottomSheet
        )
      },
      onDetailsClick, onViewAllAvailableRewardsClick,
      Modifier
        .padding(top = 22.dp)
        .testTag(
          ComposeTestTags.RewardsStore.RewardsTab.Component.AVAILABLE_REWARDS.identifier
        )
    )
  }
}
