/*
 * Backs the rewards screen. On creation it loads rewards for any user who is not a guest. It
 * serves the loyalty onboarding pages, fetching them once and then reusing them. It records when
 * onboarding is acknowledged and tracks analytics for bottom sheet taps, activating non-challenge
 * rewards along the way. Asynchronous work goes through launchUiBusy with the idling resource. The
 * UI reacts to onboardingRequestState and must reset it to null after navigating or dismissing an
 * error.
 */
package com.melvilor.ui.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.OnboardingRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.domain.FetchAndActivateRewardUseCase
import com.melvilor.network.models.OnboardingType
import com.melvilor.network.models.RewardType
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewards.onboarding.models.LoyaltyOnboardingUiModel
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RewardsViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val rewardRepository: RewardRepository,
    private val userRepository: UserRepository,
    private val fetchAndActivateRewardUseCase: FetchAndActivateRewardUseCase,
) : ViewModel() {

    /**
     * Keeps the last successfully loaded onboarding model, so later requests reuse its pages
     * instead of fetching again.
     */
    private val _loyaltyOnboardingUiModel = MutableStateFlow<LoyaltyOnboardingUiModel?>(null)
    val loyaltyOnboardingUiModel: StateFlow<LoyaltyOnboardingUiModel?> = _loyaltyOnboardingUiModel.asStateFlow()

    /**
     * Null means nothing is pending. Loading, Success or Error are one-shot signals for the UI,
     * cleared by onOnboardingNavigation or onOnboardingErrorDismiss.
     */
    private val _onboardingRequestState = MutableStateFlow<DataState<LoyaltyOnboardingUiModel>?>(null)
    val onboardingRequestState: StateFlow<DataState<LoyaltyOnboardingUiModel>?> = _onboardingRequestState.asStateFlow()

    /**
     * Stays null until the repository emits, so the UI can tell an unknown value from false.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves.
     */
    val shouldAutomaticallyShowOnboarding = onboardingRepository.hasAcknowledgedRewardsOnboarding
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Also null until the first user is emitted, then mirrors that user's isSignedIn.
     */
    val isSignedIn = userRepository.user
        .map { it.isSignedIn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        fetchCommonData()
    }

    fun fetchCommonData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Reads only the current user, once. A guest skips the fetch, and any other User type
            // calls getUserRewards, whose result is not used here.
            when (userRepository.user.first()) {
                is User.GuestUser -> Unit
                else -> rewardRepository.getUserRewards()
            }
        }
    }

    fun onOnboardingRequest(navigatedFrom: AnalyticsScreen, failSilently: Boolean = false) {
        val pages = loyaltyOnboardingUiModel.value?.pages

        // Cached pages are wrapped in a new model carrying this call's navigatedFrom, and Success
        // is emitted at once without a Loading step.
        if (!pages.isNullOrEmpty()) {
            LoyaltyOnboardingUiModel(navigatedFrom, pages).also { uiModel ->
                _loyaltyOnboardingUiModel.value = uiModel
                _onboardingRequestState.value = DataState.Success(uiModel)
            }

            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _onboardingRequestState.value = DataState.Loading

            // Each page DTO is mapped in order. Setting the model here is what fills the cache for
            // the next request.
            when (
                val response =
                    onboardingRepository.getOnboardingData(OnboardingType.REWARDS)
            ) {
                is NetworkResponse.Success -> LoyaltyOnboardingUiModel(
                    navigatedFrom,
                    response.body.map { OnboardingPageUiModel.fromOnboardingPageDto(it) },
                ).also { uiModel ->
                    _loyaltyOnboardingUiModel.value = uiModel
                    _onboardingRequestState.value = DataState.Success(uiModel)
                }

                is NetworkResponse.Error -> _onboardingRequestState.value = if (!failSilently) {
                    DataState.Error(response.error)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Clears the one-shot state after the UI has navigated, so the same Success is not acted on
     * twice.
     */
    fun onOnboardingNavigation() {
        _onboardingRequestState.value = null
    }

    fun onOnboardingErrorDismiss() {
        _onboardingRequestState.value = null
    }

    /**
     * Persists the acknowledgement, which makes shouldAutomaticallyShowOnboarding emit false once
     * the repository flow updates.
     */
    fun onAcknowledgedOnboarding() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            onboardingRepository.userAcknowledgedOnboarding(OnboardingType.REWARDS)
        }
    }

    fun onOnboardingPageView(navigatedFrom: AnalyticsScreen, pageIndex: Int) {
        analyticsManager.trackScreenView(
            AnalyticsAction.ScreenView.LoyaltyOnboarding(navigatedFrom, pageIndex)
        )
    }

    fun onBottomSheetDialogMobileOrderClick(
        rewardId: String?,
        rewardType: RewardType?,
        hostScreen: AnalyticsScreen,
    ) {
        // Challenge rewards are not activated here
        if (rewardType != RewardType.CHALLENGE) {
            enableRewardIfNecessary(rewardId)
        }

        // Tracked on every tap, including challenge rewards and taps with no reward id.
        analyticsManager.trackNavigation(
            AnalyticsAction.Navigation.TappedMobileOrder(hostScreen, rewardType, null)
        )
    }

    fun onBottomSheetDialogScanInStoreClick(
        rewardId: String?,
        rewardType: RewardType?,
        hostScreen: AnalyticsScreen,
    ) {
        // Challenge rewards are not activated here
        if (rewardType != RewardType.CHALLENGE) {
            enableRewardIfNecessary(rewardId)
        }

        // The same tracking rule applies as for mobile order, with the scan-in-store action.
        analyticsManager.trackNavigation(
            AnalyticsAction.Navigation.TappedScanInStore(hostScreen, rewardType, null)
        )
    }

    /**
     * Null or blank ids do nothing. Otherwise the use case receives a predicate matching the
     * reward whose id equals rewardId.
     */
    private fun enableRewardIfNecessary(rewardId: String?) {
        if (!rewardId.isNullOrBlank()) {
            fetchAndActivateRewardUseCase { it.id == rewardId }
        }
    }
}
