/*
 * Holds two composable lambdas for lazy list items as single shared objects, so each lambda is
 * built once and not on every recomposition.
 */
package com.melvilor.ui.rewards.availablerewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.composables.RewardsEmptyState

internal object ComposableSingletonsAvailableRewardsScreenKt {
  /**
   * An empty-state item with the no-rewards title and its hint, stretched to the full width.
   */
  internal val `lambda$951832178`: @Composable LazyItemScope.() -> Unit = {
    RewardsEmptyState(
      stringResource(R.string.no_rewards),
      stringResource(R.string.redeem_smiles_or_check_back_soon),
      Modifier.fillMaxWidth(),
    )
  }

  /**
   * An 8 dp divider in the theme's background variant colour, thick enough to act as a gap between
   * sections.
   */
  internal val `lambda$349486370`: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
      thickness = 8.dp,
      color = ScootersTheme.colorScheme.backgroundVariant,
    )
  }
}
