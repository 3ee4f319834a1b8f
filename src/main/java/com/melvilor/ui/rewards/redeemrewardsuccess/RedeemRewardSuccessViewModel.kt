/*
 * Backs the screen shown after a reward is redeemed. At construction it reads the redemption
 * details from navigation arguments into a fixed UI model, and it exposes a nullable revert state.
 * A revert click calls the revert use case with the order id and moves that state from null to
 * Loading, then to Success or Error. Dismissing the error dialog sets it back to null. The two
 * button handlers look up the reward's type and log a navigation event only when that lookup
 * yields a type.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.RewardRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.RevertRewardUseCase
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.requireInt
import com.melvilor.utils.requireString
import com.melvilor.utils.toDataState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RedeemRewardSuccessViewModel @Inject constructor(
    private val rewardRepository: RewardRepository,
    private val revertRewardUseCase: RevertRewardUseCase,
    private val idlingResource: ScootersCountingIdlingResource,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : ViewModel() {

    /**
     * Built once and never changed. imageUrl and expirationDate are read with plain get, so they
     * may be null. The other five values go through the require helpers.
     */
    val uiModel: RedeemRewardSuccessUiModel = RedeemRewardSuccessUiModel(
        orderId = savedStateHandle.requireString("orderId"),
        rewardId = savedStateHandle.requireString("rewardId"),
        smileCost = savedStateHandle.requireInt("smileCost"),
        rewardName = savedStateHandle.requireString("rewardName"),
        imageUrl = savedStateHandle.get<String>("imageUrl"),
        expirationDate = savedStateHandle.get<String>("expirationDate"),
        remainingSmiles = savedStateHandle.requireInt("remainingSmiles"),
    )

    /**
     * Null means no revert is under way or shown: it is the start value and what
     * onErrorDialogDismiss restores.
     */
    private val _revertRewardUiState: MutableStateFlow<DataState<Unit>?> = MutableStateFlow(null)
    val revertRewardUiState: StateFlow<DataState<Unit>?> = _revertRewardUiState.asStateFlow()

    fun onRevertClick() {
        // The work runs in viewModelScope, so it stops if the view model is cleared. The idling
        // resource is passed to launchUiBusy.
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Set before the suspending call, so observers see Loading for the whole request.
            _revertRewardUiState.value = DataState.Loading

            val result = revertRewardUseCase(uiModel.orderId)

            // The when has no else branch, so as an expression it compiles only while Success and
            // Error cover every ScootersResult.
            _revertRewardUiState.value = when (result) {
                is ScootersResult.Success -> DataState.Success(Unit)
                is ScootersResult.Error -> DataState.Error(result.exception, result.uiErrorType)
            }
        }
    }

    /**
     * Called after an error dialog has been dismissed. Resets the revert UI state.
     */
    fun onErrorDialogDismiss() {
        _revertRewardUiState.value = null
    }

    /**
     * Mobile Order button clicked on the reward success screen.
     * Tracks the navigation from [AnalyticsScreen.RedeemSmilesSuccess] when the reward's type is known.
     */
    fun onStartMobileOrderClick(rewardId: String) {
        // Uses the application scope, so the lookup and the tracking can finish even after this
        // view model is cleared.
        applicationScope.launch {
            // If the reward isn't found or the lookup fails, successData is null, rewardType is
            // null and nothing is tracked.
            val rewardType = rewardRepository.getReward { it.id == rewardId }.toDataState().successData?.type
            rewardType?.let {
                analyticsManager.trackNavigation(
                    AnalyticsAction.Navigation.TappedMobileOrder(
                        AnalyticsScreen.RedeemSmilesSuccess,
                        it,
                        null,
                    ),
                )
            }
        }
    }

    /**
     * Scan in store button clicked on the reward success screen.
     * Tracks the navigation from [AnalyticsScreen.RedeemSmilesSuccess] when the reward's type is known.
     */
    fun onScanInStoreClick(rewardId: String) {
        applicationScope.launch {
            // Same lookup as in onStartMobileOrderClick; a failed or empty result skips tracking.
            val rewardType = rewardRepository.getReward { it.id == rewardId }.toDataState().successData?.type
            rewardType?.let {
                analyticsManager.trackNavigation(
                    AnalyticsAction.Navigation.TappedScanInStore(
                        AnalyticsScreen.RedeemSmilesSuccess,
                        it,
                        null,
                    ),
                )
            }
        }
    }
}
