/*
 * Bundles the deals tab's data state and its seven click callbacks into one holder that is kept
 * across recompositions. rememberDealsTabState uses every argument as a remember key. It builds a
 * new DealsTabState only when the state or a callback instance changes, and otherwise returns the
 * same object, so the tab's composables can take a single parameter.
 */
package com.melvilor.ui.rewards.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.dealstab.models.DealsTabUiModel
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel

/**
 * A plain class, not a data class, so equality is by identity; only the remember call in
 * rememberDealsTabState keeps one instance between recompositions.
 */
@KoverIgnore(reason = "View-level helper")
class DealsTabState(
    val uiState: DataState<DealsTabUiModel>,
    val onRewardDetailsClick: (rewardId: String) -> Unit,
    val onChallengeDetailsClick: (challengeId: String) -> Unit,
    val onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    val onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    val onErrorRetryClick: () -> Unit,
    val onAddPromoClick: () -> Unit,
    val onMissingSmilesClick: () -> Unit
)

/**
 * Each key is compared with its value from the previous call. A callback lambda that is re-created
 * on every recomposition instead of being remembered will therefore force a new holder each time.
 */
@Composable
fun rememberDealsTabState(
    uiState: DataState<DealsTabUiModel>,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onChallengeDetailsClick: (challengeId: String) -> Unit,
    onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onErrorRetryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit
): DealsTabState = remember(
    uiState,
    onRewardDetailsClick,
    onChallengeDetailsClick,
    onMobileOrderClick,
    onScanInStoreClick,
    onErrorRetryClick,
    onAddPromoClick,
    onMissingSmilesClick
) {
    DealsTabState(
        uiState = uiState,
        onRewardDetailsClick = onRewardDetailsClick,
        onChallengeDetailsClick = onChallengeDetailsClick,
        onMobileOrderClick = onMobileOrderClick,
        onScanInStoreClick = onScanInStoreClick,
        onErrorRetryClick = onErrorRetryClick,
        onAddPromoClick = onAddPromoClick,
        onMissingSmilesClick = onMissingSmilesClick
    )
}
