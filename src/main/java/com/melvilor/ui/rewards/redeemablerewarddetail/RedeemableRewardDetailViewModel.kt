/*
 * Holds the state for a screen that redeems a reward. It exposes a terms-of-use link read from app
 * config and sends a screen-view analytics event. It also places an order and publishes its
 * progress as a nullable DataState. onRedeemClick sets Loading, then Success or Error from the
 * repository result. onErrorDialogDismiss puts the state back to null, meaning nothing to show.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.RewardsStoreRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class RedeemableRewardDetailViewModel @Inject constructor(
    appStartUpRepository: AppStartUpRepository,
    private val rewardsStoreRepository: RewardsStoreRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Reads the upstream config only while the flow is observed, and keeps collecting for 5000 ms
     * after the last subscriber leaves. Its value is null until the config first emits.
     */
    val termsOfUseUrl: StateFlow<String?> = appStartUpRepository.getAppConfig()
        .map { appConfig -> appConfig.termsOfUseUrl }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Null means no redemption is running or waiting to be shown. Only onRedeemClick and
     * onErrorDialogDismiss write this value.
     */
    private val _redeemUiState = MutableStateFlow<DataState<RedeemRewardSuccessUiModel>?>(null)
    val redeemUiState: StateFlow<DataState<RedeemRewardSuccessUiModel>?> = _redeemUiState.asStateFlow()

    /**
     * The event names the reward, its smile quantity and the screen the user came from.
     */
    fun onScreenView(rewardName: String, smilesQuantity: Int, navigatedFrom: AnalyticsScreen) {
        analyticsManager.trackScreenView(
            AnalyticsAction.ScreenView.UnclaimedRewardDetail(
                rewardName,
                smilesQuantity,
                navigatedFrom
            )
        )
    }

    fun onRedeemClick(storeItemCampaignId: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _redeemUiState.value = DataState.Loading
            // On success, the repository data goes straight into the success state. On error, the
            // state keeps both the exception and uiErrorType so the UI can pick a message.
            when (val result = rewardsStoreRepository.placeOrder(storeItemCampaignId)) {
                is ScootersResult.Success -> {
                    _redeemUiState.value = DataState.Success(result.data)
                }

                is ScootersResult.Error -> {
                    _redeemUiState.value = DataState.Error(result.exception, result.uiErrorType)
                }
            }
        }
    }

    /**
     * Resets the [redeemUiState] to null when the redemption error dialog is dismissed.
     */
    fun onErrorDialogDismiss() {
        _redeemUiState.value = null
    }
}
