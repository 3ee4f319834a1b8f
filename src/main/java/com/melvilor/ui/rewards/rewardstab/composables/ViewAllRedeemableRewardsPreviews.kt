/*
 * Renders ViewAllRedeemableRewards with the locked redeemable-card mock and an empty callback.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardLockedMock

val viewAllRedeemableRewardsLambda: @Composable () -> Unit = {
    ViewAllRedeemableRewards(
        redeemableRewardCardLockedMock,
        {}
    )
}
