/*
 * Holds a composable lambda that renders the available rewards section from mock rewards, ignoring
 * every callback.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.cart.models.mocks.cardRewardsMock

@Suppress("unused")
var `lambda-643754074`: @Composable() () -> Unit = @Composable {
    AvailableRewardsSection(rewards = cardRewardsMock, {}, { _, _ -> }, {})
}
