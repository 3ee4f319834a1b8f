/*
 * Loads the app onboarding pages into a StateFlow of screen state and records when the user leaves
 * onboarding. View creation and error retry both call the same fetch, which resets the state to
 * Loading and then sets Success or Error. Quitting reads the acknowledgement flag, may send a skip
 * event, stores the APP acknowledgement and only then sets hasQuitOnboarding so the UI navigates
 * away. Both coroutines start through launchUiBusy with the shared idling resource.
 */
package com.melvilor.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.OnboardingRepository
import com.melvilor.network.models.OnboardingType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AppOnboardingViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val analyticsManager: AnalyticsManager,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {
    private val _uiState = MutableStateFlow<OnboardingUiState>(OnboardingUiState.Loading)
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    private val _hasQuitOnboarding = MutableStateFlow(false)
    val hasQuitOnboarding: StateFlow<Boolean> = _hasQuitOnboarding.asStateFlow()

    fun handleFragmentViewCreation() = getOnboardingData()

    fun handleErrorRetryClick() = getOnboardingData()

    /**
     * A null pageSkipped only suppresses the analytics event, and onboarding is still acknowledged
     * and exited.
     */
    fun handleQuitFromSuccessStateClick(pageSkipped: OnboardingPageUiModel?) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Only the first emission is read, and a null from an empty flow fails the
            // equals-false check below, so no skip event is sent.
            val hasUserSeenAppOnboarding =
                onboardingRepository.getHasAcknowledgedAppOnboarding().firstOrNull()

            // If the user has never seen app onboarding, then they are exiting onboarding early.
            if (hasUserSeenAppOnboarding == false && pageSkipped != null) {
                analyticsManager.trackNavigation(
                    AnalyticsAction.Navigation.SkippedOnboarding(
                        pageSkipped.title,
                        pageSkipped.displayOrder
                    )
                )
            }

            // Mark app onboarding as acknowledged so we don't show it again
            onboardingRepository.userAcknowledgedOnboarding(OnboardingType.APP)

            // Change our flow so our UI navigates off of the onboarding flow
            _hasQuitOnboarding.value = true
        }
    }

    private fun getOnboardingData() {
        // Loading is set synchronously before the launch, so a retry from Error shows loading at
        // once.
        _uiState.value = OnboardingUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val response = onboardingRepository.getOnboardingData(OnboardingType.APP)) {
                is NetworkResponse.Success -> {
                    // An empty list goes to Error, so a Success state always holds at least one
                    // page.
                    if (response.body.isEmpty()) {
                        Timber.e(IllegalStateException("Onboarding data was an empty list, displaying error state"))
                        _uiState.value = OnboardingUiState.Error
                    } else {
                        // For example, display orders 3, 1, 2 come out as 1, 2, 3; the sort is
                        // stable, so pages with equal orders keep the server's order.
                        val onboardingPages = response.body
                            .map { OnboardingPageUiModel.fromOnboardingPageDto(it) }
                            .sortedBy { it.displayOrder }

                        _uiState.value =
                            OnboardingUiState.Success(onboardingPages = onboardingPages)
                    }
                }
                is NetworkResponse.Error -> {
                    // Error covers every failed response type, and the state changes before the
                    // failure is logged.
                    _uiState.value = OnboardingUiState.Error
                    Timber.e(response.error, "Error getting onboarding data")
                }
            }
        }
    }
}
