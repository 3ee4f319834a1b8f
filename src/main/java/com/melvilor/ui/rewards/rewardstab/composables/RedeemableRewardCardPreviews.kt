/*
 * Draws RedeemableRewardCard twice in a padded column, the unlocked mock first and then the locked
 * mock, so both states appear in one composable lambda. Each card's callback is an empty lambda.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardLockedMock
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardUnlockedMock

val redeemableRewardCardLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RedeemableRewardCard(
            redeemableRewardCardUnlockedMock,
            {}
        )
        // Keeps 10dp between the two cards. The Column uses Arrangement.Top with no spacing, so
        // without this they would touch.
        Spacer(modifier = Modifier.height(10.dp))
        RedeemableRewardCard(
            redeemableRewardCardLockedMock,
            {}
        )
    }
}
