/*
 * Holds the state the main host screen observes: the app theme, the startup dialog, the redirect
 * to the welcome screen, dialog events, deep links, Google Pay results and loyalty data refreshes.
 * One-shot events are StateFlows of UiEvent that a method sets to Triggered, and the UI must call
 * the matching on...Consumed method to reset them to Consumed. The navigation flags that gate the
 * welcome redirect live in the SavedStateHandle, so they survive process recreation. Theme writes,
 * deep link handling and loyalty refreshes run through launchUiBusy with the shared idling
 * resource.
 */
package com.melvilor.ui.main

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.MainRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.data.models.User
import com.melvilor.di.ApplicationScope
import com.melvilor.models.AppTheme
import com.melvilor.persistence.PasswordlessAuthPersistence
import com.melvilor.session.SessionManager
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.utils.ScootersDeepLink
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Clock
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@HiltViewModel
class MainViewModel
@Inject constructor(
    internal val mainRepository: MainRepository,
    internal val userRepository: UserRepository,
    private val appStartUpRepository: AppStartUpRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val sessionManager: SessionManager,
    private val clock: Clock,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val passwordlessAuthPersistence: PasswordlessAuthPersistence
) : ViewModel() {

    // The one deep link job in flight; handleDeepLink cancels it before storing a new one, so only
    // the latest deep link can emit a navigation event.
    private var handleDeepLinkJob: Job? = null

    // The initial value is read blocking on the constructing thread for at most
    // APP_THEME_READ_TIMEOUT; upstream sharing then stops 5000 ms after the last collector leaves.
    val appTheme: StateFlow<AppTheme> = mainRepository.appTheme.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        // Blocking read of the saved app theme, limited by a timeout
        runBlocking {
            try {
                withTimeout(APP_THEME_READ_TIMEOUT) {
                    mainRepository.appTheme.first()
                }
            } catch (exception: TimeoutCancellationException) {
                // Only a timeout is caught, which falls back to DEFAULT; any other exception from
                // the data store propagates out of construction.
                Timber.e(exception, "Timed out reading app theme from data store")
                AppTheme.DEFAULT
            }
        }
    )
    private val _startupDialogDismissed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val startupDialogDismissed: StateFlow<Boolean> = _startupDialogDismissed.asStateFlow()
    // Plain field, not stored in the SavedStateHandle, so it resets to false whenever a new
    // instance is created.
    private var startupDialogShown = false

    private val isUserSignedIn: Flow<Boolean> =
        userRepository.user.map(User::isSignedIn)

    // tracks whether the user has navigated away from the home screen
    private val hasNavigatedAwayFromHomeState: StateFlow<Boolean?> =
        savedStateHandle.getStateFlow(KEY_HAS_NAVIGATED_AWAY_FROM_HOME, null)

    // Drops the initial null, so the combine below emits nothing until onNavDestinationChanged has
    // run at least once.
    private val hasNavigatedAwayFromHome: Flow<Boolean> =
        hasNavigatedAwayFromHomeState.filterNotNull()

    //track consumption of the homescreen redirectsToWelcomeScreen event in this session
    private val homeScreenRedirectsToWelcomeScreenConsumed: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(
            KEY_HOME_SCREEN_REDIRECTS_TO_WELCOME_SCREEN_CONSUMED,
            false
        )

    // true when home screen redirect to welcome screen event should be triggered
    val homeScreenRedirectsToWelcomeScreen: Flow<Boolean> = combine(
        isUserSignedIn,
        hasNavigatedAwayFromHome,
        homeScreenRedirectsToWelcomeScreenConsumed
    ) { isUserSignedIn, hasNavigatedAwayFromHome, homeScreenRedirectsToWelcomeScreenConsumed ->
        !isUserSignedIn && !hasNavigatedAwayFromHome && !homeScreenRedirectsToWelcomeScreenConsumed
    }.distinctUntilChanged()

    // Passed straight through; the UI resets them through onShowDialogEventConsumed and
    // onShowAuthErrorDialogEventConsumed.
    val showDialogEvent = mainRepository.showDialogEvent
    val showAuthErrorDialogEvent = mainRepository.showAuthErrorDialogEvent

    private val _redirectToWelcomeScreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val redirectToWelcomeScreen: StateFlow<Boolean> = _redirectToWelcomeScreen.asStateFlow()

    val loyaltyLevelThemingDetails: StateFlow<LoyaltyLevelThemingDetails?> =
        loyaltyRepository.loyaltyLevelThemingDetails

    // Carries the activity result code paired with its Intent, and starts as Consumed so no stale
    // result is replayed.
    private val _googlePayActivityResultEvent: MutableStateFlow<UiEvent<Pair<Int, Intent?>>> =
        MutableStateFlow(UiEvent.Consumed)
    val googlePayActivityResultEvent: StateFlow<UiEvent<Pair<Int, Intent?>>> =
        _googlePayActivityResultEvent.asStateFlow()

    private val _navigateToLocationSelectionEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val navigateToLocationSelectionEvent = _navigateToLocationSelectionEvent.asStateFlow()
    private val _navigateToDeepLinkEvent = MutableStateFlow<UiEvent<ScootersDeepLink>>(UiEvent.Consumed)
    val navigateToDeepLinkEvent = _navigateToDeepLinkEvent.asStateFlow()

    init {
        // Reset the app theme to default for signed-out users once the startup dialog was dismissed
        viewModelScope.launch {
            // Example: startup dialog dismissed, user signed out, stored theme not DEFAULT: emits
            // DEFAULT and writes it. The next appTheme emission is DEFAULT, so the block then
            // yields null and nothing more is written.
            combine(
                appTheme,
                isUserSignedIn,
                appStartUpRepository.startUpDialogFragmentDismissed
            ) { appTheme, isSignedIn, startupDialogDismissed ->
                if (startupDialogDismissed && !isSignedIn && appTheme != AppTheme.DEFAULT) {
                    AppTheme.DEFAULT
                } else {
                    null
                }
            }.collect { appTheme ->
                if (appTheme != null) {
                    // Passed as not user-triggered, so no AppliedTheme analytics event is sent for
                    // this automatic reset.
                    setAppTheme(appTheme = appTheme, isUserTriggered = false)
                }
            }
        }

        viewModelScope.launch {
            // Runs once for each ViewModel instance, in parallel with the theme collector.
            passwordlessAuthPersistence.deletePlainTextEmail()
        }
    }

    fun setStartupDialogDismissed(isDismissed: Boolean) {
        _startupDialogDismissed.value = isDismissed
    }

    fun setStartupDialogShown(isShown: Boolean) {
        startupDialogShown = isShown
    }

    fun getStartupDialogShown() = startupDialogShown

    fun setAppTheme(appTheme: AppTheme, isUserTriggered: Boolean) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Read before the write below; reading afterwards could already return the new value
            // and hide the change from the comparison.
            val oldTheme = this@MainViewModel.appTheme.first()
            // Set data store pref manager app theme
            mainRepository.setAppTheme(appTheme)
            // Keep the analytics user identity in sync with the new app theme
            userRepository.user.first().asAuthenticatedUser?.let {
                // Sent for every authenticated user, even when the theme did not change;
                // signed-out users have no authenticated user, so nothing is tracked for them.
                analyticsManager.trackIdentity(
                    AnalyticsAction.Identity.CoreUserAttributes(
                        scid = it.scid,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        gender = it.gender,
                        birthday = it.birthday,
                        emailOptIn = it.emailOptIn,
                        smsOptIn = it.smsOptIn,
                        registrationDate = it.registrationDate,
                        phoneNumber = it.phone,
                        currentTheme = appTheme,
                    )
                )
                // Example: switching from DEFAULT to another theme from the UI tracks
                // AppliedTheme; reapplying the same theme, or the reset from init, does not.
                if (appTheme != oldTheme && isUserTriggered) {
                    analyticsManager.trackOther(AnalyticsAction.Other.AppliedTheme(appTheme))
                }
            }
        }
    }

    fun onResume() {
        // Each resume only schedules an expiry check; see checkLoyaltyLevelsDataExpiration.
        checkLoyaltyLevelsDataExpiration()
    }

    fun onNavDestinationChanged(destinationId: Int) {
        // The flag is false only when the first recorded destination is the home fragment; any
        // later change sets it true, even a return to home. Example: home gives false, then home
        // again gives true.
        savedStateHandle[KEY_HAS_NAVIGATED_AWAY_FROM_HOME] =
            hasNavigatedAwayFromHomeState.value != null || destinationId != R.id.homeFragment
    }

    fun onHomeScreenRedirectsToWelcomeScreenConsumed() {
        // Stored in the SavedStateHandle, so the redirect flow stays false for the rest of this
        // saved state, even after recreation.
        savedStateHandle[KEY_HOME_SCREEN_REDIRECTS_TO_WELCOME_SCREEN_CONSUMED] = true
    }

    fun onShowDialogEventConsumed() {
        mainRepository.onShowDialogEventConsumed()
    }

    fun onShowAuthErrorDialogEventConsumed() {
        mainRepository.onShowAuthErrorDialogEventConsumed()
    }

    fun onAuthErrorDialogDismiss() {
        // Launched in the application scope, so sign-out and the redirect flag still complete if
        // this ViewModel is cleared mid-way.
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            sessionManager.signOut()
            _redirectToWelcomeScreen.value = true
        }
    }

    fun onRedirectToWelcomeScreenConsumed() {
        // Must be called after the UI navigates, or the flag stays true and is seen again by the
        // next collector.
        _redirectToWelcomeScreen.value = false
    }

    fun onNavigateToLocationSelectionEventConsumed() {
        _navigateToLocationSelectionEvent.value = UiEvent.Consumed
    }
    fun onNavigateToDeepLinkEventConsumed() {
        _navigateToDeepLinkEvent.value = UiEvent.Consumed
    }

    fun onGooglePayActivityResult(resultCode: Int, data: Intent?) {
        _googlePayActivityResultEvent.value = UiEvent.Triggered(resultCode to data)
    }

    fun onGooglePayActivityResultEventConsumed() {
        _googlePayActivityResultEvent.value = UiEvent.Consumed
    }

    // If the deep link needs a location and none is selected, this first triggers location
    // selection and then suspends until a non-null location appears. If DEEP_LINK_TIMEOUT (300000
    // ms, five minutes) passes first, the deep link event is never emitted.
    fun handleDeepLink(deepLink: ScootersDeepLink) {
        cancelDeepLink()
        this.handleDeepLinkJob = viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            withTimeout(DEEP_LINK_TIMEOUT) {
                if (deepLink.requiresLocation) {
                    val selectedLocation = userRepository.selectedLocation.first()
                    if (selectedLocation == null) {
                        _navigateToLocationSelectionEvent.value = UiEvent.Triggered(Unit)
                        // Waits on the live flow instead of re-reading it, so the deep link
                        // proceeds as soon as the user picks a location.
                        userRepository.selectedLocation.filter { it != null }.first()
                    }
                }
                _navigateToDeepLinkEvent.value = UiEvent.Triggered(deepLink)
            }
        }
    }

    fun cancelDeepLink() {
        // The field is not cleared, so calling this again, or after the job has finished, has no
        // effect.
        handleDeepLinkJob?.cancel()
    }

    // Refetches only for signed-in users, only when no fetch is already loading, and only when at
    // least one hour has passed since the last fetch. Example: a fetch at 10:00 and a resume at
    // 10:59 give 59 minutes, so no refetch; at 11:00 the elapsed time equals the limit and a
    // refetch starts.
    private fun checkLoyaltyLevelsDataExpiration() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            if (isUserSignedIn.first() &&
                loyaltyRepository.loyaltyLevelsDataState.first() !is DataState.Loading
            ) {
                val elapsedTimeSinceLastFetch = Duration.between(
                    loyaltyRepository.lastLoyaltyLevelsFetchTime,
                    clock.instant()
                )
                if (elapsedTimeSinceLastFetch >= Duration.ofHours(
                        LOYALTY_LEVELS_DATA_EXPIRATION_HOURS
                    )
                ) {
                    loyaltyRepository.getLoyaltyLevels()
                }
            }
        }
    }

    companion object {
        /**
         * Timeouts are in milliseconds, as withTimeout takes them.
         */
        private const val APP_THEME_READ_TIMEOUT = 1000L
        private const val DEEP_LINK_TIMEOUT = 300000L
        private const val KEY_HAS_NAVIGATED_AWAY_FROM_HOME = "has_navigated_away_from_home"
        private const val KEY_HOME_SCREEN_REDIRECTS_TO_WELCOME_SCREEN_CONSUMED =
            "home_screen_redirects_to_welcome_screen_consumed"
        private const val LOYALTY_LEVELS_DATA_EXPIRATION_HOURS = 1L
    }
}
