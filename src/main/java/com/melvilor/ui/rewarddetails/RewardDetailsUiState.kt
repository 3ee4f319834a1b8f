/*
 * The states a reward details screen renders: loading, loaded with a model, or failed.
 */
package com.melvilor.ui.rewarddetails

sealed class RewardDetailsUiState {
    object Loading : RewardDetailsUiState()
    data class Success(val uiModel: RewardDetailsUiModel) : RewardDetailsUiState()
    object Error : RewardDetailsUiState()
}
