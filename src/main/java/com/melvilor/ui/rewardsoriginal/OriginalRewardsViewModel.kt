/*
 * Drives a rewards screen by merging the signed-in user, a loyalty lookup and the reward list into
 * one UI state flow, and it also exposes a contact-form link from app config. Each signed-in user
 * emission calls fetchData. That call requests rewards through the repository, whose flow is
 * mapped to UI models, and it writes the loyalty result into a private mutable flow. uiState
 * chooses guest, loading, error or success, checking loyalty before rewards, and the same flow
 * feeds a one-time screen-view analytics event. Reward toggles reach the repository only when the
 * checked state actually changes.
 */
package com.melvilor.ui.rewardsoriginal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.models.AppConfigState
import com.melvilor.models.UiErrorType
import com.melvilor.ui.payment.models.RewardsItemUiModel
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltyAvailabilityState
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltySummaryUiModel
import com.melvilor.ui.rewardsoriginal.models.OriginalRewardsUiState
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OriginalRewardsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    val rewardRepository: RewardRepository,
    appStartUpRepository: AppStartUpRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Holds the loyalty lookup result written by fetchData. It starts as Loading, so a signed-in
     * user sees Loading until the first response arrives.
     */
    private val loyaltyAvailabilityDataState =
        MutableStateFlow<DataState<OriginalLoyaltyAvailabilityState>>(DataState.Loading)

    /**
     * Converts each repository data state item by item into UI models, while Loading and Error
     * pass through with the same throwable and error type. handleRewardToggle reads this flow's
     * current value directly.
     */
    private val rewardsDataState: StateFlow<DataState<List<RewardsItemUiModel>>> =
        rewardRepository.rewardsDataState
            .map { dataState ->
                when (dataState) {
                    is DataState.Loading -> DataState.Loading
                    is DataState.Success -> {
                        DataState.Success(
                            dataState.data.map { rewardDomainData ->
                                RewardsItemUiModel.fromRewardDomainData(rewardDomainData)
                            }
                        )
                    }
                    is DataState.Error ->
                        DataState.Error(dataState.throwable, dataState.uiErrorType)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(
                    DEFAULT_CACHE_EXPIRES_AFTER_MILLISECONDS
                ),
                initialValue = DataState.Loading
            )

    /**
     * The order of the checks matters: sign-in first, then loyalty, then rewards. A loyalty error
     * therefore hides any rewards state, and the casts in else hold only because Loading and Error
     * were already handled for both. For example, a signed-in user with loyalty Success and
     * rewards Error carrying a null type gives Error(UnknownError).
     */
    val uiState: StateFlow<OriginalRewardsUiState> =
        combine(
            userRepository.user,
            loyaltyAvailabilityDataState,
            rewardsDataState
        ) { user, loyaltyAvailabilityState, rewardsState ->
            when {
                !user.isSignedIn -> OriginalRewardsUiState.Guest
                loyaltyAvailabilityState is DataState.Loading -> OriginalRewardsUiState.Loading
                loyaltyAvailabilityState is DataState.Error -> OriginalRewardsUiState.Error(
                    loyaltyAvailabilityState.uiErrorType ?: UiErrorType.UnknownError
                )
                rewardsState is DataState.Loading -> OriginalRewardsUiState.Loading
                rewardsState is DataState.Error -> OriginalRewardsUiState.Error(
                    rewardsState.uiErrorType ?: UiErrorType.UnknownError
                )
                else -> OriginalRewardsUiState.Success(
                    originalLoyaltyAvailabilityState = (loyaltyAvailabilityState as DataState.Success).data,
                    rewardsList = (rewardsState as DataState.Success).data
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(
                DEFAULT_CACHE_EXPIRES_AFTER_MILLISECONDS
            ),
            initialValue = OriginalRewardsUiState.Loading
        )

    /**
     * Carries contactUsFormUrl from app config. It is null while the config state is not Success,
     * or when the config has no URL.
     */
    val contactUsEmail: StateFlow<String?> =
        appStartUpRepository.appConfigState
            .map { appConfigState ->
                (appConfigState as? AppConfigState.Success)?.appConfig?.contactUsFormUrl
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(
                    DEFAULT_CACHE_EXPIRES_AFTER_MILLISECONDS
                ),
                initialValue = null
            )

    /**
     * Shared by both tracking methods, so only one screen-view event is sent per ViewModel,
     * whichever of Guest or Success arrives first.
     */
    private var hasSentAnalyticsAction = false

    init {
        // fetch data when the user is signed in
        viewModelScope.launch {
            userRepository.user.collect {
                when {
                    // Every signed-in emission calls fetchData again, so repeated user emissions
                    // lead to repeated fetches.
                    it.isSignedIn -> fetchData()
                    else -> {
                        // Skip not signed in
                    }
                }
            }
        }
        viewModelScope.launch {
            // Collecting uiState in viewModelScope keeps it and its upstream flows subscribed for
            // the ViewModel's lifetime. Because of this, the WhileSubscribed timeout never stops
            // them while the ViewModel lives.
            uiState.collect { uiModel ->
                when (uiModel) {
                    is OriginalRewardsUiState.Guest -> {
                        trackGuestUserScreenView()
                    }
                    is OriginalRewardsUiState.Success -> {
                        trackAuthUserScreenView(uiModel)
                    }
                    // Skip sending analytics on Loading, Error states
                    else -> {
                    }
                }
            }
        }
    }

    fun fetchData() {
        // The rewards request is started through a nested launchUiBusy inside the outer block,
        // before the loyalty call. Both calls pass the idling resource.
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            launchUiBusy(idlingResource = idlingResource) { rewardRepository.getUserRewards() }
            // Reset on every fetch, so uiState falls back to Loading until the new loyalty
            // response arrives, even if earlier data existed.
            loyaltyAvailabilityDataState.value = DataState.Loading
            val response = userRepository.getUserLoyalty()
            when (response) {
                is NetworkResponse.Success -> {
                    // A null summary counts as a successful lookup with Unavailable loyalty, not
                    // as an error, so the screen can still reach Success.
                    val originalLoyaltySummaryUiModel = OriginalLoyaltySummaryUiModel.fromLoyaltyNitroResponse(
                        loyaltyResponse = response.body
                    )
                    loyaltyAvailabilityDataState.value = DataState.Success(
                        data = when (originalLoyaltySummaryUiModel) {
                            null -> OriginalLoyaltyAvailabilityState.Unavailable
                            else -> OriginalLoyaltyAvailabilityState.Available(
                                originalLoyaltySummaryUiModel = originalLoyaltySummaryUiModel
                            )
                        }
                    )
                }
                is NetworkResponse.Error -> {
                    // A failed response becomes Error, with a UI error type derived from the
                    // response. uiState then shows it, or UnknownError when that type is null.
                    Timber.e(response.error, "Error getting user loyalty")
                    loyaltyAvailabilityDataState.value = DataState.Error(
                        uiErrorType = response.asUiErrorType()
                    )
                }
            }
        }
    }

    fun handleRewardToggle(rewardId: String, isChecked: Boolean) {
        // Toggles are ignored while rewards are not in Success, when the id is not in the list, or
        // when the requested state matches the current one. For example, setting an already
        // checked reward to true sends nothing.
        val rewardsList = rewardsDataState.value.successData ?: return
        val selectedRewardUiModel = rewardsList.find { it.id == rewardId } ?: return
        if (selectedRewardUiModel.isChecked == isChecked) {
            return // do nothing as the previous state and the new one are the same
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            rewardRepository.changeRewardStatus(
                rewardId = rewardId,
                enabled = isChecked
            )
        }
    }

    private fun trackGuestUserScreenView() {
        if (hasSentAnalyticsAction) return // Only send the analytics once. No matter which state the screen is in

        analyticsManager.trackScreenView(
            action = AnalyticsAction.ScreenView.Rewards(
                currentRewards = null,
                currentSmiles = null
            )
        )
        hasSentAnalyticsAction = true
    }

    private fun trackAuthUserScreenView(
        uiState: OriginalRewardsUiState.Success
    ) {
        if (hasSentAnalyticsAction) return // Only send the analytics once. No matter which state the screen is in
        // The reward count and smiles come from the Success state. For example, three rewards with
        // Unavailable loyalty send currentRewards 3 and currentSmiles 0, while guests send null
        // for both.
        val currentRewards = uiState.rewardsList.size
        val currentSmiles = when (val loyaltyState = uiState.originalLoyaltyAvailabilityState) {
            is OriginalLoyaltyAvailabilityState.Available -> {
                loyaltyState.originalLoyaltySummaryUiModel.currentSmilesForReward
            }
            else -> 0
        }
        analyticsManager.trackScreenView(
            action = AnalyticsAction.ScreenView.Rewards(
                currentRewards = currentRewards,
                currentSmiles = currentSmiles
            )
        )
        hasSentAnalyticsAction = true
    }

    private companion object {
        // 5 seconds is how much time the code is going to wait before removing the shared flows
        // from memory if the UI is not there (for example in background).
        const val DEFAULT_CACHE_EXPIRES_AFTER_MILLISECONDS = 5000L
    }
}
