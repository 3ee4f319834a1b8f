/*
 * Keeps one stored composable lambda that renders RewardsEmptyState with a fixed sample title and
 * description.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RewardsEmptyStateKt` {
  val `lambda$-125887486`: @Composable () -> Unit = {
    RewardsEmptyState(
      title = "No deals available",
      description = "Check back later for more deals!"
    )
  }
}
