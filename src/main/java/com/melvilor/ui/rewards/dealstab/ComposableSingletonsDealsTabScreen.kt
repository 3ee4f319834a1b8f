/*
 * Holds two reusable composable lambdas: a lazy-list item showing the rewards empty state with
 * deals texts, and a preview that renders DealsTabScreenContent with an empty list.
 */
package com.melvilor.ui.rewards.dealstab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.rewards.composables.RewardsEmptyState

@Suppress("ktlint")
internal object ComposableSingletonsDealsTabScreen {
  val emptyDealsItem: @Composable LazyItemScope.() -> Unit = @Composable {
    RewardsEmptyState(
      title = stringResource(R.string.empty_deals_title),
      description = stringResource(R.string.empty_deals_description),
    )
  }

  val dealsTabScreenContentPreview: @Composable () -> Unit = @Composable {
    // The empty list is followed by seven positional no-op lambdas.
    DealsTabScreenContent(
      listOf(),
      {  },
      {  },
      {  },
      {  },
      {  },
      {  },
      {  },
    )
  }
}
