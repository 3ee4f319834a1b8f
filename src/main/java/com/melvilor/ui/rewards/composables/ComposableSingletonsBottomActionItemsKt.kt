/*
 * Holds one stored composable lambda that renders BottomActionItems with all three click callbacks
 * as no-ops.
 */
package com.melvilor.ui.rewards.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BottomActionItemsKt` {
  val `lambda$-521925598`: @Composable () -> Unit = {
    BottomActionItems(
      onAddPromoClick = {},
      onScootersRewardsDetailsClick = {},
      onMissingSmilesClick = {}
    )
  }
}
