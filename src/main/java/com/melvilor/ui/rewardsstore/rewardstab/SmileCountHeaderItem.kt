/*
 * Renders the smile-count header as a test-tagged lazy-list item. It passes the model's smile
 * count, expiring smile count and expiring-date text, along with the view-history and view-menu
 * callbacks.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.rewardsstore.rewardstab.composables.SmileCountHeader
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

internal class SmileCountHeaderItem(
  private val rewardsTabUiModel: RewardsTabUiModel,
  private val onViewHistoryClick: () -> Unit,
  private val onViewMenuClick: () -> Unit
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Arguments are positional, so the two callbacks, which share the () -> Unit type, would still
    // compile if swapped. Their order must match SmileCountHeader's parameters.
    SmileCountHeader(
      rewardsTabUiModel.smileCount, rewardsTabUiModel.expiringSmileCount,
      rewardsTabUiModel.expiringSmilesMonthDayText, onViewHistoryClick,
      onViewMenuClick, Modifier.testTag(
        ComposeTestTags.RewardsStore.RewardsTab.Component.SMILE_COUNT_HEADER.identifier
      )
    )
  }
}
