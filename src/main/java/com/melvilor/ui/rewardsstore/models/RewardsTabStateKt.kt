/*
 * Creates a RewardsTabState and caches it with remember, keyed on the data state and every
 * callback, so recompositions with unchanged inputs hand the tab the same object. A change in any
 * single key, such as a new DataState, rebuilds the whole holder with all current values.
 */
@file:JvmName("RewardsTabStateKt")

package com.melvilor.ui.rewardsstore.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * This parameter is labelled rewardMenuItemId while the class field says menuItemId. Function
 * types ignore parameter names, so the lambda passes through unchanged. Keys and constructor
 * arguments must be kept in step when fields are added.
 */
@Composable
fun rememberRewardsTabState(
    uiState: DataState<RewardsTabUiModel>,
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (rewardTypeCode: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onErrorRetryClick: () -> Unit,
    onRewardDetailsClick: (rewardMenuItemId: String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: (menuItemId: String) -> Unit,
    onScanInStoreClick: (menuItemId: String) -> Unit,
    onViewMenuClick: () -> Unit,
): RewardsTabState = remember(
    uiState,
    onViewHistoryClick,
    onViewAllAvailableRewardsClick,
    onViewAllRedeemableRewardsClick,
    onRedeemableRewardClick,
    onAddPromoClick,
    onErrorRetryClick,
    onRewardDetailsClick,
    onMissingSmilesClick,
    onMobileOrderClick,
    onScanInStoreClick,
    onViewMenuClick,
) {
    // Every argument is named, so reordering the constructor's parameters cannot silently swap two
    // callbacks that share a type such as () -> Unit.
    RewardsTabState(
        uiState = uiState,
        onViewHistoryClick = onViewHistoryClick,
        onViewAllAvailableRewardsClick = onViewAllAvailableRewardsClick,
        onViewAllRedeemableRewardsClick = onViewAllRedeemableRewardsClick,
        onRedeemableRewardClick = onRedeemableRewardClick,
        onAddPromoClick = onAddPromoClick,
        onErrorRetryClick = onErrorRetryClick,
        onRewardDetailsClick = onRewardDetailsClick,
        onMissingSmilesClick = onMissingSmilesClick,
        onMobileOrderClick = onMobileOrderClick,
        onScanInStoreClick = onScanInStoreClick,
        onViewMenuClick = onViewMenuClick,
    )
}
