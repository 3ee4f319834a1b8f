/*
 * Holds a composable that renders the rewards-applied banner for two rewards, ignoring its
 * callback.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable

@Suppress("unused")
var `lambda-1661526508`: @Composable() () -> Unit = @Composable {
    RewardsAppliedBanner(rewardsAppliedCount = 2, {})
}
