/*
 * Drives the email sign-in screen by keeping four separate flows (loading, form input, request
 * error and request success) and merging them into one prioritised UI state. Text edits update the
 * form flow. A sign-in click runs the auth-email request, sets loading, and then sets success or
 * error. After showing a result, the UI must call the matching consumed method so the state falls
 * back to editing.
 */
package com.melvilor.ui.authentication.emailsignin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.AppConfig
import com.melvilor.forms.validateEmail
import com.melvilor.models.UiErrorType
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmailSignInViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserRepository,
    appStartUpRepository: AppStartUpRepository
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    private val _formInputState =
        MutableStateFlow(EmailSignInFormInputState())
    private val _requestError = MutableStateFlow<EmailSignInUiState.Error?>(null)
    private val _requestSuccess = MutableStateFlow<EmailSignInUiState.Success?>(null)

    /**
     * Holds null until the repository emits. The upstream stays collected for five seconds after
     * the last subscriber leaves, so short gaps in observation do not restart it.
     */
    val appConfig: StateFlow<AppConfig?> = appStartUpRepository.getAppConfig()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = null
        )

    val uiState: Flow<EmailSignInUiState> =
        combine(
            _isLoading,
            _formInputState,
            _requestError,
            _requestSuccess
        ) { isLoading, formState, requestError, requestSuccess ->
            when {
                // Results outrank loading, and errors outrank success. If an error and a success
                // are both set, the error is shown. Loading only shows when neither is set.
                requestError != null -> requestError
                requestSuccess != null -> requestSuccess
                isLoading -> EmailSignInUiState.Loading
                else -> with(formState) {
                    EmailSignInUiState.Editing(
                        emailError = emailError,
                        isSubmitButtonEnabled = !email.isNullOrBlank() &&
                            emailError == null
                    )
                }
            }
        }
            .distinctUntilChanged()

    /**
     * Starts collecting at once and holds null until the first user arrives, so observers can tell
     * "not yet known" apart from signed out.
     */
    val isUserSignedIn: Flow<Boolean?> =
        userRepository.getUser()
            .map { it.isSignedIn() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    fun handleEmailUpdate(email: String) {

        val newEmailTrimmed = email.trim()

        if (email != _formInputState.value.email.orEmpty()) {
            _formInputState.value =
                _formInputState.value.copy(
                    email = newEmailTrimmed,
                    emailError = newEmailTrimmed.validateEmail()
                )
        }
    }

    fun handleSignInClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {

            // Show loading spinner
            _isLoading.value = true

            // Clears results from an earlier attempt. Either one would otherwise outrank loading
            // in uiState and hide the spinner.
            _requestError.value = null
            _requestSuccess.value = null

            val email = _formInputState.value.email

            // With no email there is nothing to send, so the attempt ends as an unknown error and
            // no request is made.
            if (email.isNullOrEmpty()) {
                _isLoading.value = false
                _requestError.value = EmailSignInUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // Request auth email to be sent to the user
            val response = userRepository.sendAuthEmail(
                email = email,
                isFromCreateAccount = false
            )

            when (response) {
                is NetworkResponse.Success -> {
                    // Success is set before loading is cleared, so the merged state goes straight
                    // from loading to success with no editing frame in between.
                    _requestSuccess.value = EmailSignInUiState.Success
                    _isLoading.value = false
                }
                is NetworkResponse.Error -> {
                    _isLoading.value = false
                    _requestError.value = EmailSignInUiState.Error(error = response.asUiErrorType())
                }
            }
        }
    }

    /** Called when the UI has handled the [EmailSignInUiState.Success] state */
    fun onSignInSuccessConsumed() {
        // Without this reset, uiState would return Success again on every later emission.
        _requestSuccess.value = null
    }

    /** Called when the UI has handled the [EmailSignInUiState.Error] state */
    fun onSignInErrorConsumed() {
        _requestError.value = null
    }

    /** Called when the sign up button is clicked */
    fun handleSignUpClick(buttonText: String) {
        // Only records the click for analytics; this method does not navigate.
        analyticsManager.trackUserPreference(
            action = AnalyticsAction.UserPreference.CreateAccountButton(
                hostScreen = AnalyticsScreen.SignIn,
                componentText = buttonText
            )
        )
    }
}
