/*
 * Combines startup, onboarding, load-failure and user state into one welcome screen state, and
 * handles the screen's actions. Choosing guest replaces the user, and that change reaches uiState
 * through userRepository.user. Repeated equal results are dropped.
 */
package com.melvilor.ui.authentication.welcome

import androidx.lifecycle.ViewModel
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.OnboardingRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserRepository,
    startupRepository: AppStartUpRepository,
    onboardingRepository: OnboardingRepository
) : ViewModel() {
    /**
     * Only ever set to true, so once an onboarding error is dismissed, this view model no longer
     * shows onboarding.
     */
    private val _onboardingFailedToLoad = MutableStateFlow(false)

    /**
     * Nothing is emitted until each of the four flows has emitted at least once.
     */
    val uiState: Flow<WelcomeUiState?> = combine(
        startupRepository.startUpDialogFragmentDismissed,
        onboardingRepository.hasAcknowledgedAppOnboarding,
        _onboardingFailedToLoad,
        userRepository.user
    ) { startUpDialogDismissed, hasAcknowledgedAppOnboarding, onboardingFailedToLoad, user ->
        when {
            // Checked first: until the startup dialog is dismissed, null is emitted whatever the
            // other values are. For example, a signed-in user still yields null.
            !startUpDialogDismissed -> null
            !hasAcknowledgedAppOnboarding && !onboardingFailedToLoad -> WelcomeUiState.ShowOnboarding
            user.isSignedIn() -> WelcomeUiState.Success
            else -> null
        }
    }.distinctUntilChanged()

    fun handleSignUpClick(buttonText: String) {
        analyticsManager.trackUserPreference(
            AnalyticsAction.UserPreference.CreateAccountButton(
                AnalyticsScreen.Welcome,
                buttonText
            )
        )
    }

    fun handleContinueAsGuestClick() {
        userRepository.setUser(User.GuestUser)
    }

    fun handleOnboardingErrorDismissal() {
        _onboardingFailedToLoad.value = true
    }
}
