/*
 * Feeds the unlocked and locked section-header mocks, in that order, to the header preview so that
 * both states render.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardsSectionHeaderLockedMock
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardsSectionHeaderUnlockedMock

/**
 * Each element of this list becomes one separate preview instance.
 */
internal class RedeemableRewardsSectionPreviewProvider :
    CollectionPreviewParameterProvider<RedeemableRewardListItem.SectionHeader>(
        listOf(
            redeemableRewardsSectionHeaderUnlockedMock,
            redeemableRewardsSectionHeaderLockedMock
        )
    )
