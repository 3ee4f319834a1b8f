/*
 * Keeps fixed composable lambdas in singleton properties so the same instances are reused. Two
 * render CartRewardsScreenContent, one with mock rewards and one with an empty list. The third
 * shows the no-rewards message inside a lazy list item.
 */
package com.melvilor.ui.cartrewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.cart.models.mocks.cardRewardsMock
import com.melvilor.ui.rewards.composables.RewardsEmptyState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

object ComposableSingletonsCartRewardsScreenKt {
  /**
   * Passes false and no-op callbacks, so the reward list is the only input that differs from the
   * next lambda.
   */
  internal val lambda1229226267: @Composable () -> Unit = {
      CartRewardsScreenContent(cardRewardsMock.toPersistentList(), false, {}, {}, { _, _ -> })
    }

  internal val lambda1346510468: @Composable () -> Unit = {
      CartRewardsScreenContent(persistentListOf(), false, {}, {}, { _, _ -> })
    }

  /**
   * The LazyItemScope receiver means this can only be invoked from a lazy list item. Both texts
   * are looked up from string resources during composition.
   */
  internal val lambda1922935748: @Composable LazyItemScope.() -> Unit = {
      RewardsEmptyState(stringResource(R.string.no_rewards),
            stringResource(R.string.redeem_smiles_or_check_back_soon),
            Modifier.fillMaxWidth())
    }
}
