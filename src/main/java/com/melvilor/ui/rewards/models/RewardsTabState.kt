/*
 * Gathers the rewards tab's data state and its twelve callbacks into one holder that is kept
 * across recompositions. It follows the deals tab holder and adds a screen-view hook plus history,
 * view-all, redeemable-reward and menu actions. The mobile-order, scan-in-store, reward-details
 * and missing-smiles callbacks have the same types as on the deals tab.
 */
package com.melvilor.ui.rewards.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * Two callbacks take a reward id string, while mobile order and scan-in-store receive the whole
 * AvailableRewardCardUiModel rather than just its id.
 */
@KoverIgnore(reason = "View-level helper")
class RewardsTabState(
    val uiState: DataState<RewardsTabUiModel>,
    val onScreenView: () -> Unit,
    val onViewHistoryClick: () -> Unit,
    val onViewAllAvailableRewardsClick: () -> Unit,
    val onViewAllRedeemableRewardsClick: () -> Unit,
    val onRedeemableRewardClick: (rewardId: String) -> Unit,
    val onAddPromoClick: () -> Unit,
    val onErrorRetryClick: () -> Unit,
    val onRewardDetailsClick: (rewardId: String) -> Unit,
    val onMissingSmilesClick: () -> Unit,
    val onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    val onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    val onViewMenuClick: () -> Unit
)

/**
 * The return type is inferred as RewardsTabState from the remember block. Every parameter appears
 * among the remember keys, so a new uiState value or a changed callback instance rebuilds the
 * holder; otherwise the earlier instance is returned unchanged.
 */
@Composable
fun rememberRewardsTabState(
    uiState: DataState<RewardsTabUiModel>,
    onScreenView: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (String) -> Unit,
    onAddPromoClick: () -> Unit,
    onErrorRetryClick: () -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: (AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (AvailableRewardCardUiModel) -> Unit,
    onViewMenuClick: () -> Unit,
) = remember(
    uiState,
    onScreenView,
    onViewHistoryClick,
    onViewAllAvailableRewardsClick,
    onViewAllRedeemableRewardsClick,
    onRedeemableRewardClick,
    onAddPromoClick,
    onErrorRetryClick,
    onRewardDetailsClick,
    onMobileOrderClick,
    onScanInStoreClick,
    onErrorRetryClick,
    onMissingSmilesClick,
    onViewMenuClick,
) {
    // Unlike the key list, these arguments are passed by name, so their order has no effect on
    // which callback fills which field.
    RewardsTabState(
        uiState = uiState,
        onScreenView = onScreenView,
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
