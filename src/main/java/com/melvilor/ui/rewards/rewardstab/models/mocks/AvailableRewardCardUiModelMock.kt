/*
 * Supplies three fixed available-reward cards that differ only in id and title, all of type
 * REWARD_STORE with a null third argument and the same promo text.
 */
package com.melvilor.ui.rewards.rewardstab.models.mocks

import com.melvilor.network.models.RewardType
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel

val availableRewardCardsMock = listOf(
    AvailableRewardCardUiModel("1", "Reward 1", null, RewardType.REWARD_STORE, "Get a free coffee on us!"),
    AvailableRewardCardUiModel("2", "Reward 2", null, RewardType.REWARD_STORE, "Get a free coffee on us!"),
    AvailableRewardCardUiModel("3", "Reward 3", null, RewardType.REWARD_STORE, "Get a free coffee on us!"),
)
