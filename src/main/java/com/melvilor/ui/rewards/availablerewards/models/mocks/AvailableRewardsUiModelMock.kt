/*
 * Builds sample UI models: one whose count of 4 matches the reward rows in
 * availableRewardItemsMock, and one with no rows and a zero count.
 */
package com.melvilor.ui.rewards.availablerewards.models.mocks

import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsUiModel

val availableRewardsUiModelMock = AvailableRewardsUiModel(4, availableRewardItemsMock)

val availableRewardsUiModelEmptyMock = AvailableRewardsUiModel(0, emptyList())
