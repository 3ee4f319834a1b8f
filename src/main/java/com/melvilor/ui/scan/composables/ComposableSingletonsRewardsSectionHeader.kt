/*
 * Holds a composable lambda that renders RewardsSectionHeader with a fixed count of three.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val `lambda$-1358321979` = @Composable { ->
    RewardsSectionHeader(rewardCount = 3)
}
