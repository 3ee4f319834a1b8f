package com.melvilor.ui.rewards.models

import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

/**
 * Plain class bundling the tab's data state with its event callbacks. Instances compare by
 * identity, so building one per composition gives a new, unequal object each time.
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
