/*
 * Renders the redeem-smiles header as a full-width lazy-list item with a test tag. It uses the
 * default horizontal margins and 32dp top padding. Its bottom padding depends on the first entry
 * of the model's redeemable-reward list.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.rewardsstore.rewardstab.composables.RedeemSmilesHeader
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

internal class RedeemSmilesHeaderItem(private val rewardsTabUiModel: RewardsTabUiModel) {
  @Composable
  operator fun LazyItemScope.invoke() {
    RedeemSmilesHeader(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = Dimensions.contentMarginHorizontalDefault,
          top = 32.dp,
          end = Dimensions.contentMarginHorizontalDefault,
          bottom = when (rewardsTabUiModel.redeemableRewardListItems.firstOrNull()) {
            is RedeemableRewardListItem.SectionHeader -> 16.dp
            else -> 0.dp
          }
        )
        .testTag(
          ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.HEADER.identifier
        )
    )
  }
}
