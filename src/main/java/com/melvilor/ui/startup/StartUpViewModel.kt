/*
 * Drives the start-up screen. It loads the app config, resolves the user from the current session
 * or from an email-link sign-in, starts the selected-location load, and folds all of this into one
 * nullable UI state. fetchStartUpData is the entry point and writes _startUpUiState and
 * _userDataState; the repositories supply the config and location states, and startUpUiState
 * combines all four. The fragment reports when an error dialog has been shown or clicked, which
 * resets or settles the private states so the next fetch starts at the right step. User and
 * location work runs in separate coroutines, so a fetch returns before either finishes.
 */
package com.melvilor.ui.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.auth.AuthManager
import com.melvilor.auth.AuthProviderResult
import com.melvilor.auth.AuthProviderSignInErrorType
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.GetPaymentMethodsUseCase
import com.melvilor.domain.GetUserUseCase
import com.melvilor.models.AppConfigState
import com.melvilor.network.exceptions.AuthInvalidUserException
import com.melvilor.session.SessionManager
import com.melvilor.utils.isAppOutOfDate
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt injects the dependencies. applicationScope is not tied to the ViewModel and runs the
 * location and payment-method loads.
 */
@HiltViewModel
class StartUpViewModel @Inject constructor(
    private val appStartUpRepository: AppStartUpRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val userRepository: UserRepository,
    private val authManager: AuthManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val getUserUseCase: GetUserUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val sessionManager: SessionManager,
) : ViewModel() {
    /**
     * Shared, immutable dialog descriptions. Unrecoverable ones carry okay text and recoverable
     * ones carry retry text. handleErrorDialogDisplayed reads the flag to decide whether start-up
     * moves on or the user state is cleared for another attempt.
     */
    companion object {
        private val unrecoverableGenericSignInError = StartUpSignInError(
            isUnrecoverable = true,
            dialogTitleRes = R.string.sign_in_failed,
            dialogDescriptionRes = R.string.sign_in_failed_try_again_description,
            dialogButtonTextRes = R.string.okay,
        )
        private val recoverableGenericSignInError = StartUpSignInError(
            isUnrecoverable = false,
            dialogTitleRes = R.string.sign_in_failed,
            dialogDescriptionRes = R.string.sign_in_failed_try_again_description,
            dialogButtonTextRes = R.string.retry,
        )
        private val recoverableNetworkSignInError = StartUpSignInError(
            isUnrecoverable = false,
            dialogTitleRes = R.string.sign_in_failed,
            dialogDescriptionRes = R.string.network_error_message,
            dialogButtonTextRes = R.string.retry,
        )
        private val unrecoverableBadLinkError = StartUpSignInError(
            isUnrecoverable = true,
            dialogTitleRes = R.string.sign_in_failed,
            dialogDescriptionRes = R.string.invalid_sign_in_link_message,
            dialogButtonTextRes = R.string.okay,
        )
    }

    /**
     * Set inside the fetch coroutine rather than before launch. It lets the fragment's call fetch
     * only once, while dialog-button calls fetch every time.
     */
    private var fetchWasAttemptedOnce = false

    /**
     * Null means no fetch is active, and the combine then emits null whatever the other states
     * hold. getAppConfig sets it to Loading and handleErrorDialogDisplayed clears it.
     */
    private val _startUpUiState: MutableStateFlow<StartUpUiState?> = MutableStateFlow(null)
    /**
     * Null or Loading keeps the screen loading, Error carries the dialog to show, and Resolved
     * lets start-up go on to the location check.
     */
    private val _userDataState: MutableStateFlow<LocalUserDataState?> = MutableStateFlow(null)
    private val _appConfigState = appStartUpRepository.getAppConfigState()
    private val _selectedLocationState = userRepository.getSelectedLocationDataState()

    /**
     * Branch order matters. A null uiState wins over everything, an out-of-date app wins over any
     * user state, and Success needs Resolved user data plus a location state that is not Loading.
     * Example: config Success and up to date, user Resolved and location Loading give Loading;
     * once location leaves Loading the result is Success. Starting eagerly keeps the value current
     * even with no collectors.
     */
    val startUpUiState: StateFlow<StartUpUiState?> = combine(
        _startUpUiState,
        _userDataState,
        _appConfigState,
        _selectedLocationState
    ) { uiState, userDataState, appConfigState, selectedLocationState ->
        return@combine when {
            uiState == null -> null
            appConfigState == null || appConfigState is AppConfigState.Loading -> {
                StartUpUiState.Loading
            }
            appConfigState is AppConfigState.Success -> {
                val minimumSupportedVersion =
                    appConfigState.appConfig.androidMinimumSupportedVersion
                // fetchStartUpData repeats this check, so an out-of-date app both shows the update
                // error here and stops the fetch there.
                if (isAppOutOfDate(minimumSupportedVersion, 1780367292)) {
                    StartUpUiState.Error(isAppUpdateError = true, null)
                } else if (userDataState == null || userDataState is LocalUserDataState.Loading) {
                    StartUpUiState.Loading
                } else if (userDataState is LocalUserDataState.Error) {
                    StartUpUiState.Error(
                        isAppUpdateError = false,
                        userDataState.signInError
                    )
                } else if (userDataState is LocalUserDataState.Resolved) {
                    if (selectedLocationState is DataState.Loading) {
                        StartUpUiState.Loading
                    } else {
                        // Runs each time the combine produces Success and marks the start-up
                        // dialog as dismissed in the repository.
                        appStartUpRepository.setStartUpDialogFragmentState(isDismissed = true)
                        StartUpUiState.Success
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // A config error shows a dialog with no sign-in error attached.
            appConfigState is AppConfigState.Error -> StartUpUiState.Error(
                isAppUpdateError = false,
                null
            )
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun handleFragmentViewCreation() {
        // Clears the dismissed flag that the Success branch above sets.
        appStartUpRepository.setStartUpDialogFragmentState(isDismissed = false)
    }

    fun fetchStartUpData(emailLink: String?, fetchedFromFragment: Boolean = false) {
        // Calls coming from the fragment only fetch if no fetch has been attempted yet
        if (fetchedFromFragment && fetchWasAttemptedOnce) return
        viewModelScope.launchUiBusy(idlingResource = idlingResource) onStart@{
            fetchWasAttemptedOnce = true
            getAppConfig()
            // Reads the config state once getAppConfig returns. Anything but Success, such as
            // Error, ends the fetch and leaves the combined state to show it.
            val appConfigState = appStartUpRepository.getAppConfigState().first()
            if (appConfigState !is AppConfigState.Success) return@onStart
            val minimumSupportedVersion = appConfigState.appConfig.androidMinimumSupportedVersion
            if (isAppOutOfDate(minimumSupportedVersion, 1780367292)) return@onStart
            // Skipped once the user is Resolved, so a retry after a config problem does not repeat
            // sign-in. A missing link or an existing session loads the user; otherwise the link is
            // used to sign in.
            if (_userDataState.value != LocalUserDataState.Resolved) {
                if (emailLink == null || authManager.isSignedIn) {
                    getUserData(isFirstTimeSigningIn = false)
                } else {
                    passwordlessSignIn(emailLink)
                }
            }
            // Started whatever the user outcome, because getUserData runs in its own coroutine and
            // may not have finished here.
            getSelectedLocation()
        }
    }

    fun handleErrorDialogButtonClick(emailLink: String?) {
        fetchStartUpData(emailLink = emailLink, fetchedFromFragment = false)
    }

    /**
     * Called after the dialog is shown. Clearing _startUpUiState makes startUpUiState null until
     * the next fetch. Example: an unrecoverable bad-link error becomes Resolved, so the next fetch
     * skips sign-in; a recoverable network error is reset to null, so the next fetch tries the
     * user again.
     */
    fun handleErrorDialogDisplayed() {
        _startUpUiState.value = null
        val userDataState = _userDataState.value
        if (userDataState is LocalUserDataState.Error && userDataState.signInError.isUnrecoverable) {
            _userDataState.value = LocalUserDataState.Resolved
        }
        if (_userDataState.value !is LocalUserDataState.Resolved) {
            _userDataState.value = null
        }
    }

    fun onDismiss() {
        // If the user data couldn't be retrieved from the API, the user is considered a guest
        val userDataState = userRepository.getUserDataState().value
        // Any state but Success, including Loading or Error, falls back to the guest user.
        if (userDataState !is DataState.Success) {
            userRepository.setUser(User.GuestUser)
        }
    }

    /**
     * Sets Loading synchronously, then fetches in a new coroutine, so callers return before the
     * user is known.
     */
    private fun getUserData(isFirstTimeSigningIn: Boolean) {
        _userDataState.value = LocalUserDataState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val result = getUserUseCase.invoke()) {
                is NetworkResponse.Success -> {
                    when (val user = result.body) {
                        is User.AuthenticatedUser -> {
                            // Authenticated users go through the session manager, and then a
                            // background payment-method load starts without being awaited.
                            sessionManager.onSignIn(user)
                            checkUserHasSavedPayment()
                        }
                        User.GuestUser -> {
                            userRepository.setUser(user)
                        }
                    }
                    // Both user kinds end as Resolved.
                    _userDataState.value = LocalUserDataState.Resolved
                }
                is NetworkResponse.Error -> {
                    Timber.e(result.error, "Failed to get user data")
                    // An invalid-user exception or a server 401 ends the session. The error is
                    // unrecoverable only right after a fresh email-link sign-in; otherwise retry
                    // is offered. Any other failure is recoverable and keeps the session.
                    val isSignOutCase = (result.error is AuthInvalidUserException) ||
                            (result is NetworkResponse.ServerError && result.code == 401)
                    if (isSignOutCase) {
                        sessionManager.signOut()
                        if (isFirstTimeSigningIn) {
                            _userDataState.value =
                                LocalUserDataState.Error(unrecoverableGenericSignInError)
                        } else {
                            _userDataState.value =
                                LocalUserDataState.Error(recoverableGenericSignInError)
                        }
                    } else {
                        _userDataState.value =
                            LocalUserDataState.Error(recoverableGenericSignInError)
                    }
                }
            }
        }
    }

    /**
     * Marks the fetch as active before loading config; the repository decides whether a request is
     * needed.
     */
    private suspend fun getAppConfig() {
        _startUpUiState.value = StartUpUiState.Loading
        appStartUpRepository.getAppConfigIfNecessary()
    }

    private fun getSelectedLocation() {
        applicationScope.launch {
            userRepository.initializeSelectedLocation()
        }
    }

    private fun checkUserHasSavedPayment() {
        applicationScope.launch { getPaymentMethodsUseCase.invoke() }
    }

    /**
     * Suspends for the sign-in itself. On success, getUserData continues in its own coroutine with
     * isFirstTimeSigningIn set to true.
     */
    private suspend fun passwordlessSignIn(emailLink: String) {
        _userDataState.value = LocalUserDataState.Loading
        when (val signInResult = authManager.signInUserFromEmail(emailLink)) {
            AuthProviderResult.Success -> {
                getUserData(true)
            }
            is AuthProviderResult.Error -> {
                // Network problems allow a retry. A bad or non-sign-in link gets its own
                // unrecoverable message, and too many requests, no stored email and generic errors
                // get the unrecoverable generic one.
                when (signInResult.result) {
                    AuthProviderSignInErrorType.NetworkError -> {
                        _userDataState.value =
                            LocalUserDataState.Error(recoverableNetworkSignInError)
                    }
                    AuthProviderSignInErrorType.InvalidOrExpiredLink,
                    AuthProviderSignInErrorType.IsNotSignInWithEmailLink -> {
                        _userDataState.value =
                            LocalUserDataState.Error(unrecoverableBadLinkError)
                    }
                    AuthProviderSignInErrorType.TooManyRequestsException,
                    AuthProviderSignInErrorType.NoPersistedEmail,
                    AuthProviderSignInErrorType.GenericError -> {
                        _userDataState.value =
                            LocalUserDataState.Error(unrecoverableGenericSignInError)
                    }
                }
            }
        }
    }
}
