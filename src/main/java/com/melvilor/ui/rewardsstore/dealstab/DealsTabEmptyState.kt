package com.melvilor.ui.rewardsstore.dealstab

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.rewardsstore.composables.RewardStoreEmptyState

/**
 * Shown in place of the deals when there are none.
 */
@Composable
fun DealsTabEmptyState() = RewardStoreEmptyState(
    title = stringResource(R.string.empty_deals_title),
    description = stringResource(R.string.empty_deals_description),
)
