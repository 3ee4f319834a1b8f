/*
 * Models the reward details screen as loading, a loaded model with an optional state for the
 * revert operation, or an error holding a throwable and/or a UI error type.
 */
package com.melvilor.ui.rewarddetails.models

import com.melvilor.data.models.DataState
import com.melvilor.models.UiErrorType

sealed class RewardDetailsUiState {
    object Loading : RewardDetailsUiState()

    data class Success(
        val uiModel: RewardDetailsUiModel,
        val revertRewardUiState: DataState<Unit>? = null
    ) : RewardDetailsUiState()

    data class Error(
        val throwable: Throwable? = null,
        val uiErrorType: UiErrorType? = null
    ) : RewardDetailsUiState()
}
