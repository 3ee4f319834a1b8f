/*
 * Groups the rewards tab's DataState with every click callback the tab forwards, so each section
 * reads its handler from one holder.
 */
package com.melvilor.ui.rewardsstore.models

import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * This is an ordinary class with no equals override, so equal contents do not make instances
 * equal. Stability across recompositions comes from rememberRewardsTabState.
 */
@KoverIgnore(reason = "View-level helper")
class RewardsTabState(
    val uiState: DataState<RewardsTabUiModel>,
    val onViewHistoryClick: () -> Unit,
    val onViewAllAvailableRewardsClick: () -> Unit,
    val onViewAllRedeemableRewardsClick: () -> Unit,
    val onRedeemableRewardClick: (rewardTypeCode: String) -> Unit,
    val onAddPromoClick: () -> Unit,
    val onErrorRetryClick: () -> Unit,
    val onRewardDetailsClick: (menuItemId: String) -> Unit,
    val onMissingSmilesClick: () -> Unit,
    val onMobileOrderClick: (menuItemId: String) -> Unit,
    val onScanInStoreClick: (menuItemId: String) -> Unit,
    val onViewMenuClick: () -> Unit,
)
