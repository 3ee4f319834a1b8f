/*
 * Drives a password sign-in screen. Text edits are validated into a form state, and a sign-in
 * click authenticates the user, loads the user and starts a session only for an authenticated
 * user. Four private mutable flows (loading, form input, error and success) are combined into one
 * UI state stream, in which an error or a success outranks loading, and loading outranks editing.
 * A separate banner flow starts with an info message and switches to a warning when the provider
 * reports too many requests; no method here switches it back. After an error,
 * handleErrorDialogDisplayed must be called to return the screen to editing.
 */
package com.melvilor.ui.authentication.passwordsignin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.auth.AuthManager
import com.melvilor.auth.AuthProviderResult
import com.melvilor.auth.AuthProviderSignInErrorType
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.models.AppConfig
import com.melvilor.data.models.User
import com.melvilor.domain.GetUserUseCase
import com.melvilor.forms.validateEmail
import com.melvilor.forms.validatePassword
import com.melvilor.session.SessionManager
import com.melvilor.ui.common.composables.BannerMessageType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PasswordSignInViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    appStartUpRepository: AppStartUpRepository,
    private val authManager: AuthManager,
    private val getUserUseCase: GetUserUseCase,
    private val sessionManager: SessionManager,
) : ViewModel() {

    companion object {

        /**
         * Used for every link-related or generic provider error, a guest user returned after
         * sign-in, and server or unknown errors while loading the user.
         */
        private val genericSignInError =
            PasswordSignInError(
                dialogTitleRes = R.string.sign_in_failed,
                dialogDescriptionRes = R.string.sign_in_failed_try_again_description,
                dialogButtonTextRes = R.string.okay,
            )

        private val networkSignInError =
            PasswordSignInError(
                dialogTitleRes = R.string.sign_in_failed,
                dialogDescriptionRes = R.string.network_error_message,
                dialogButtonTextRes = R.string.okay,
            )

        /**
         * Chosen only for TooManyRequestsException, at the same moment the banner is switched to
         * rateLimitInfoWarningMessage.
         */
        private val tooManyRequestsException =
            PasswordSignInError(
                dialogTitleRes = R.string.uh_oh,
                dialogDescriptionRes = R.string.too_many_sign_in_attempts,
                dialogButtonTextRes = R.string.okay,
            )

        /**
         * Initial banner value, shown until a rate-limit response replaces it.
         */
        private val rateLimitInfoBannerMessage =
            PasswordBannerMessage(
                messageRes = R.string.sign_in_attempts_not_reached,
                messageType = BannerMessageType.INFO,
            )

        private val rateLimitInfoWarningMessage =
            PasswordBannerMessage(
                messageRes = R.string.sign_in_attempts_reached,
                messageType = BannerMessageType.WARNING,
            )
    }

    private val isLoading = MutableStateFlow(false)

    private val formInputState = MutableStateFlow(PasswordSignInFormInputState())

    /**
     * A non-null value wins over every other state in uiState; it is cleared at the start of each
     * click and by handleErrorDialogDisplayed.
     */
    private val requestError = MutableStateFlow<PasswordSignInUiState.Error?>(null)

    /**
     * Set only after the session has started, and cleared only at the start of another click.
     */
    private val requestSuccess = MutableStateFlow<PasswordSignInUiState.Success?>(null)

    /**
     * Keeps collecting upstream for 5 seconds after the last subscriber leaves, so a quick
     * resubscription does not restart it; it is null until the repository first emits.
     */
    val appConfig: StateFlow<AppConfig?> =
        appStartUpRepository.appConfig.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        )

    val uiState: Flow<PasswordSignInUiState> =
        combine(
            isLoading,
            formInputState,
            requestError,
            requestSuccess,
        ) { isLoading, formInputState, requestError, requestSuccess ->

            // The order of the "when" statements matter, do not re-order.
            when {
                // Error handlers set the error before setting isLoading to false, so combine can
                // briefly see both; checking the error first shows it instead of Loading.
                requestError != null -> return@combine requestError

                requestSuccess != null -> return@combine requestSuccess

                isLoading -> return@combine PasswordSignInUiState.Loading
            }

            val isCtaEnabled =
                formInputState.email?.isNotBlank() == true &&
                    formInputState.password?.isNotBlank() == true &&
                    formInputState.emailError == null &&
                    formInputState.passwordError == null

            // The Editing state carries no text, so typing that leaves the errors and the enabled
            // flag unchanged produces an equal state that distinctUntilChanged then drops.
            PasswordSignInUiState.Editing(
                emailError = formInputState.emailError,
                passwordError = formInputState.passwordError,
                isSubmitButtonEnabled = isCtaEnabled,
            )
        }.distinctUntilChanged()

    private val _bannerMessage = MutableStateFlow<PasswordBannerMessage?>(rateLimitInfoBannerMessage)
    val bannerMessage: StateFlow<PasswordBannerMessage?> = _bannerMessage.asStateFlow()

    fun handleEmailUpdate(email: String) {
        val trimmedEmail = email.trim()
        formInputState.value =
            formInputState.value.copy(
                email = trimmedEmail,
                emailError = trimmedEmail.validateEmail(),
            )
    }

    fun handlePasswordUpdate(password: String) {
        formInputState.value =
            formInputState.value.copy(
                password = password,
                passwordError = password.validatePassword(),
            )
    }

    fun handleSignInClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Clearing the earlier result is needed because a leftover Success or Error would
            // outrank Loading in uiState.
            isLoading.value = true
            requestError.value = null
            requestSuccess.value = null

            val userEmail = formInputState.value.email
            val userPassword = formInputState.value.password
            // Normally unreachable while the button is only enabled for non-blank input. This
            // guard logs the case and emits an Error with no dialog content.
            if (userPassword.isNullOrEmpty() || userEmail.isNullOrEmpty()) {
                Timber.e(IllegalStateException("User email or password is null or empty"))
                requestError.value = PasswordSignInUiState.Error(null)
                isLoading.value = false
                return@launchUiBusy
            }

            when (val result = authManager.signInWithEmailAndPassword(userEmail, userPassword)) {
                is AuthProviderResult.Error -> {
                    val error =
                        when (result.result) {
                            // Email-link error types cannot be told apart in a password flow, so
                            // they all fall back to the generic dialog.
                            AuthProviderSignInErrorType.GenericError,
                            AuthProviderSignInErrorType.NoPersistedEmail,
                            AuthProviderSignInErrorType.IsNotSignInWithEmailLink,
                            AuthProviderSignInErrorType.InvalidOrExpiredLink,
                            -> genericSignInError

                            AuthProviderSignInErrorType.NetworkError -> networkSignInError
                            AuthProviderSignInErrorType.TooManyRequestsException -> {
                                // The warning banner stays in place afterwards, because nothing in
                                // this class restores the info banner.
                                _bannerMessage.value = rateLimitInfoWarningMessage
                                tooManyRequestsException
                            }
                        }
                    requestError.value = PasswordSignInUiState.Error(error)
                    isLoading.value = false
                }

                is AuthProviderResult.Success -> {
                    // Load the user after signing in; only an authenticated user starts a session.
                    when (val networkResponse = getUserUseCase()) {
                        is NetworkResponse.Success -> {
                            when (val user = networkResponse.body) {
                                // A successful provider sign-in that still yields a guest user is
                                // treated as a failure. Auth state is reset so the provider
                                // sign-in is not left active without a session.
                                User.GuestUser -> {
                                    authManager.resetAuthState()

                                    requestError.value = PasswordSignInUiState.Error(genericSignInError)
                                    isLoading.value = false
                                }

                                is User.AuthenticatedUser -> {
                                    // The session starts before Success is published, so observers
                                    // of Success find the user already signed in.
                                    sessionManager.onSignIn(user)
                                    requestSuccess.value = PasswordSignInUiState.Success
                                    isLoading.value = false
                                }
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            // Provider sign-in has already succeeded here, so the auth state is
                            // reset on every failure to load the user, keeping auth and session in
                            // step.
                            authManager.resetAuthState()
                            requestError.value = PasswordSignInUiState.Error(networkSignInError)
                            isLoading.value = false
                        }

                        is NetworkResponse.ServerError,
                        is NetworkResponse.UnknownError,
                        -> {
                            authManager.resetAuthState()
                            requestError.value = PasswordSignInUiState.Error(genericSignInError)
                            isLoading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the error lets uiState fall back to Editing (isLoading is already false on every
     * error path) while keeping the values and validation errors the user entered.
     */
    fun handleErrorDialogDisplayed() {
        requestError.value = null
        formInputState.value =
            PasswordSignInFormInputState(
                email = formInputState.value.email,
                emailError = formInputState.value.emailError,
                password = formInputState.value.password,
                passwordError = formInputState.value.passwordError,
            )
    }

    /**
     * Only records an analytics event with the button text and the SignIn screen; it does not
     * navigate or change any state.
     */
    fun handleSignUpClick(buttonText: String) {
        analyticsManager.trackUserPreference(
            action =
                AnalyticsAction.UserPreference.CreateAccountButton(
                    hostScreen = AnalyticsScreen.SignIn,
                    componentText = buttonText,
                ),
        )
    }
}
