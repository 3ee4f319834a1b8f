/*
 * Builds a DealsTabState during composition and returns the same instance on later recompositions
 * until any input changes. The remember keys list every constructor argument, so a new uiState
 * emission or a callback unequal to its previous value yields a fresh holder.
 */
@file:JvmName("DealsTabStateKt")

package com.melvilor.ui.rewardsstore.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.dealstab.models.DealsTabUiModel

/**
 * A field added to DealsTabState must go into both the key list and the constructor call below. A
 * value left out of the keys would be left stale inside the cached instance.
 */
@Composable
fun rememberDealsTabState(
    uiState: DataState<DealsTabUiModel>,
    onRewardDetailsClick: (menuItemId: String) -> Unit,
    onChallengeDetailsClick: (challengeId: String) -> Unit,
    onMobileOrderClick: (menuItemId: String) -> Unit,
    onScanInStoreClick: (menuItemId: String) -> Unit,
    onErrorRetryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
): DealsTabState = remember(
    uiState,
    onRewardDetailsClick,
    onChallengeDetailsClick,
    onMobileOrderClick,
    onScanInStoreClick,
    onErrorRetryClick,
    onAddPromoClick,
    onMissingSmilesClick,
) {
    // Runs only on first composition or after a key changes; otherwise remember returns the stored
    // instance without calling this block.
    DealsTabState(
        uiState = uiState,
        onRewardDetailsClick = onRewardDetailsClick,
        onChallengeDetailsClick = onChallengeDetailsClick,
        onMobileOrderClick = onMobileOrderClick,
        onScanInStoreClick = onScanInStoreClick,
        onErrorRetryClick = onErrorRetryClick,
        onAddPromoClick = onAddPromoClick,
        onMissingSmilesClick = onMissingSmilesClick,
    )
}
