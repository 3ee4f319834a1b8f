/*
 * Sealed state for the original rewards screen: loading, guest, or an error with its type. Success
 * carries loyalty availability and the list of reward items.
 */
package com.melvilor.ui.rewardsoriginal.models

import com.melvilor.models.UiErrorType
import com.melvilor.ui.payment.models.RewardsItemUiModel

sealed class OriginalRewardsUiState {
    data class Success(
        val originalLoyaltyAvailabilityState: OriginalLoyaltyAvailabilityState,
        val rewardsList: List<RewardsItemUiModel>
    ) : OriginalRewardsUiState()

    object Guest : OriginalRewardsUiState()
    object Loading : OriginalRewardsUiState()
    data class Error(val errorType: UiErrorType) : OriginalRewardsUiState()
}
