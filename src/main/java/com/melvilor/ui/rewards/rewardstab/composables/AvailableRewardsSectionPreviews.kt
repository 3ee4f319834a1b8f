/*
 * Holds a composable lambda that draws AvailableRewardsSection from a hardcoded three-item
 * persistent list, with empty callbacks.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.runtime.Composable
import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import kotlinx.collections.immutable.persistentListOf

/**
 * The three cards differ only in their first string argument ("1", "2", "3"). The three trailing
 * lambdas do nothing, so any interaction in this render has no effect.
 */
val availableRewardsSectionLambda: @Composable () -> Unit = {
    AvailableRewardsSection(
        persistentListOf(
            AvailableRewardCardUiModel(
                "1",
                "Free Coffee",
                "12/31/2021",
                RewardType.REWARD_STORE,
                "Get a free coffee on us!"
            ),
            AvailableRewardCardUiModel(
                "2",
                "Free Coffee",
                "12/31/2021",
                RewardType.REWARD_STORE,
                "Get a free coffee on us!"
            ),
            AvailableRewardCardUiModel(
                "3",
                "Free Coffee",
                "12/31/2021",
                RewardType.REWARD_STORE,
                "Get a free coffee on us!"
            ),
        ),
        {},
        {},
        {}
    )
}
