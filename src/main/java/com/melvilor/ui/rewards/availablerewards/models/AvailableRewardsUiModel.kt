/*
 * Pairs a reward count with the ordered rows of the available-rewards list.
 */
package com.melvilor.ui.rewards.availablerewards.models

data class AvailableRewardsUiModel(
    val rewardCount: Int,
    val listItems: List<AvailableRewardsListItem>
)
