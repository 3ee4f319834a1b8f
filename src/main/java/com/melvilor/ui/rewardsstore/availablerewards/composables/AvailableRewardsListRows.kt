package com.melvilor.ui.rewardsstore.availablerewards.composables

import androidx.compose.runtime.Composable

/**
 * The row shown in place of the rewards when there are none; it takes a list slot but draws
 * nothing, so the bottom actions are never the list's first entry.
 */
@Composable
fun AvailableRewardsNoRewardsItem() = Unit

/**
 * The row between two reward sections; it takes a list slot but draws nothing.
 */
@Composable
fun AvailableRewardsSectionDivider() = Unit
