/*
 * Backs the redeemable reward detail screen by exposing the terms-of-use link from the app
 * configuration, logging a screen-view event and placing a store order on redeem. The redeem
 * result flows through a nullable DataState. Null means idle. onRedeemClick sets Loading, then
 * Error or Success from the repository result, and onErrorDialogDismiss returns it to null.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail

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
import com.melvilor.models.AppConfigState
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RedeemableRewardDetailViewModel @Inject constructor(
    appStartUpRepository: AppStartUpRepository,
    private val rewardsStoreRepository: RewardsStoreRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Emits the terms URL only while the config state is Success, and null otherwise, including
     * before the first emission. The upstream stays collected for 5000 ms after the last collector
     * leaves.
     */
    val termsConditionsUrl: StateFlow<String?> = appStartUpRepository.appConfigState
        .map { appConfigState ->
            when (appConfigState) {
                is AppConfigState.Success -> {
                    appConfigState.appConfig.termsOfUseUrl
                }

                else -> null
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Null is the idle state: no order is in progress and no result is shown.
     */
    private val _redeemUiState: MutableStateFlow<DataState<RedeemRewardSuccessUiModel>?> =
        MutableStateFlow(null)
    val redeemUiState: StateFlow<DataState<RedeemRewardSuccessUiModel>?> = _redeemUiState.asStateFlow()

    fun onInitialScreenRender(rewardName: String, smilesQuantity: Int, navigatedFrom: AnalyticsScreen) {
        analyticsManager.trackScreenView(
            action = AnalyticsAction.ScreenView.UnclaimedRewardDetail(
                rewardName = rewardName,
                smilesQuantity = smilesQuantity,
                navigatedFrom = navigatedFrom,
            ),
        )
    }

    /**
     * Runs in viewModelScope through launchUiBusy with the idling resource. Loading is set before
     * placeOrder is called, so collectors see it for the whole request.
     */
    fun onRedeemClick(storeItemCampaignId: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _redeemUiState.value = DataState.Loading
            val orderResult = rewardsStoreRepository.placeOrder(storeItemCampaignId)
            // Each repository result maps to one DataState, and errors keep the exception and its
            // uiErrorType.
            when (orderResult) {
                is ScootersResult.Error -> _redeemUiState.value = DataState.Error(orderResult.exception, orderResult.uiErrorType)
                is ScootersResult.Success -> _redeemUiState.value = DataState.Success(orderResult.data)
            }
        }
    }

    /**
     * Returns to the idle null state, so the error is no longer emitted.
     */
    fun onErrorDialogDismiss() {
        _redeemUiState.value = null
    }
}
