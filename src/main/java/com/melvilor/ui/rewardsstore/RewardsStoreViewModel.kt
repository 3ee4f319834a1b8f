/*
 * Backs the rewards store screen: on creation it loads the signed-in user's rewards, and it
 * exposes onboarding pages plus a nullable request state that the screen observes and later
 * clears. Onboarding pages are cached in a state flow once loaded, so later requests answer from
 * memory instead of the network. Whether onboarding opens by itself is the negation of the
 * repository's acknowledgement flow. Bottom-sheet actions switch on a chosen reward in the
 * application scope, so that update can outlive this ViewModel.
 */
package com.melvilor.ui.rewardsstore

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
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.User
import com.melvilor.di.ApplicationScope
import com.melvilor.network.models.OnboardingType
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Rewards Store View Model
 */
@HiltViewModel
class RewardsStoreViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val rewardRepository: RewardRepository,
    private val userRepository: UserRepository,
    @ApplicationScope private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * Cache of mapped pages; while it is non-empty, onOnboardingRequest skips the network
     * entirely.
     */
    private val _onboardingPages: MutableStateFlow<List<OnboardingPageUiModel>> =
        MutableStateFlow(emptyList())
    val onboardingPages: StateFlow<List<OnboardingPageUiModel>> = _onboardingPages.asStateFlow()

    /**
     * Null means there is no pending result for the screen to act on; the navigation and
     * error-dismiss handlers reset it to null once the screen has handled a result.
     */
    private val _onboardingRequestState: MutableStateFlow<DataState<List<OnboardingPageUiModel>>?> =
        MutableStateFlow(null)
    val onboardingRequestState: StateFlow<DataState<List<OnboardingPageUiModel>>?> =
        _onboardingRequestState.asStateFlow()

    /**
     * Onboarding is shown automatically until the user has acknowledged it.
     * Holds null until the upstream value is known.
     */
    val shouldAutomaticallyShowOnboarding: StateFlow<Boolean?> =
        onboardingRepository.hasAcknowledgedRewardsOnboarding
            .map { hasAcknowledgedOnboarding ->
                !hasAcknowledgedOnboarding
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
                null
            )

    /**
     * Runs on creation, so rewards start loading before the screen calls anything.
     */
    init {
        fetchCommonData()
    }

    /**
     * Fetches common data for the Rewards Store screen.
     *
     * Guest users do not fetch the rewards.
     */
    fun fetchCommonData() {
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource
        ) {
            // Takes only the current user value rather than collecting updates, so a later sign-in
            // does not refetch here; a guest returns before the rewards request.
            val user = userRepository.getUser().first()
            if (user is User.GuestUser) {
                return@launchUiBusy
            }
            rewardRepository.getUserRewards()
        }
    }

    /**
     * Handle a request to display onboarding content.
     *
     * @param failSilently Clears the request state instead of reporting an error when the request fails.
     */
    fun onOnboardingRequest(failSilently: Boolean = false) {
        // After one successful load, a second request emits Success with the cached list at once,
        // with no Loading step.
        if (_onboardingPages.value.isNotEmpty()) {
            _onboardingRequestState.value = DataState.Success(_onboardingPages.value)
            return
        }
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource
        ) {
            // Loading is set inside the coroutine, so it is only emitted when a fetch will
            // actually happen.
            _onboardingRequestState.value = DataState.Loading
            val response =
                onboardingRepository.getOnboardingData(type = OnboardingType.REWARDS)
            if (response is NetworkResponse.Success) {
                // The list is stored before the state is set, so Success always carries the cached
                // list.
                _onboardingPages.value = response.body.map { onboardingPageDto ->
                    OnboardingPageUiModel.fromOnboardingPageDto(onboardingPageDto)
                }
                _onboardingRequestState.value =
                    DataState.Success(_onboardingPages.value)
            } else if (response is NetworkResponse.Error) {
                // With failSilently true, a failed fetch leaves the state null, so the screen sees
                // Loading followed by nothing.
                _onboardingRequestState.value =
                    if (!failSilently) DataState.Error(response.error) else null
            }
        }
    }

    /**
     * Post navigation [DataState] cleanup.
     */
    fun onOnboardingNavigation() {
        _onboardingRequestState.value = null
    }

    /**
     * Dismiss the onboarding error.
     */
    fun onOnboardingErrorDismiss() {
        _onboardingRequestState.value = null
    }

    /**
     * Handle when the Onboarding Pages have been displayed.
     */
    fun onOnboardingPagesDisplay() {
        viewModelScope.launchUiBusy(
            idlingResource = idlingResource
        ) {
            // shouldAutomaticallyShowOnboarding only follows the repository's acknowledgement
            // flow, so that flow, not this method, decides when auto-showing stops.
            onboardingRepository.userAcknowledgedOnboarding(type = OnboardingType.REWARDS)
        }
    }

    /**
     * The start-order event is tracked whether or not a reward id was given.
     */
    fun onBottomSheetDialogMobileOrderClick(
        rewardId: String?,
        hostScreen: AnalyticsScreen
    ) {
        enableRewardIfNecessary(rewardId = rewardId)
        analyticsManager.trackTransaction(
            action = AnalyticsAction.Transaction.TappedStartOrder(
                hostScreen = hostScreen
            )
        )
    }

    /**
     * Same reward enabling as the mobile order path, without any analytics.
     */
    fun onBottomSheetDialogScanInStoreClick(rewardId: String?) {
        enableRewardIfNecessary(rewardId = rewardId)
    }

    private fun enableRewardIfNecessary(rewardId: String?) {
        // A null or blank id means no reward was chosen, so nothing is looked up.
        if (rewardId.isNullOrBlank()) {
            return
        }
        // The application scope keeps the status change running after the ViewModel is cleared,
        // for example when the click navigates away.
        applicationScope.launch {
            val result = rewardRepository.getReward { it.id == rewardId }
            // A failed lookup or a null reward ends quietly, with no error shown.
            if (result !is ScootersResult.Success) {
                return@launch
            }
            val reward = result.data ?: return@launch
            // Only an unchecked reward is switched on, so repeated taps do not resend the status
            // change.
            if (!reward.isChecked) {
                rewardRepository.changeRewardStatus(reward.id, true)
            }
        }
    }
}
