/*
 * Bundles the deals tab's loaded data state with the click callbacks its UI invokes, so the
 * composable receives them as one object instead of a long parameter list.
 */
package com.melvilor.ui.rewardsstore.models

import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.dealstab.models.DealsTabUiModel

/**
 * This is an ordinary class with no equals override, so two instances with the same values still
 * compare unequal. Reuse comes only from rememberDealsTabState caching the instance.
 */
@KoverIgnore(reason = "View-level helper")
class DealsTabState(
    val uiState: DataState<DealsTabUiModel>,
    val onRewardDetailsClick: (menuItemId: String) -> Unit,
    val onChallengeDetailsClick: (challengeId: String) -> Unit,
    val onMobileOrderClick: (menuItemId: String) -> Unit,
    val onScanInStoreClick: (menuItemId: String) -> Unit,
    val onErrorRetryClick: () -> Unit,
    val onAddPromoClick: () -> Unit,
    val onMissingSmilesClick: () -> Unit,
)
