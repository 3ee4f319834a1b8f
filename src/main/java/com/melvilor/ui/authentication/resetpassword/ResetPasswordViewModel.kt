/*
 * Drives a reset-password screen from two StateFlows owned by this view model: the trimmed email
 * last typed and the screen state. Typing validates the email and publishes an Editing state whose
 * submit flag follows the validation result. Sending reads the stored email, so it relies on
 * handleEmailUpdate having run first, and then moves the state through Loading to Success or Error
 * using the repository's reset call. resetPasswordUiState rebuilds Editing from the stored email,
 * and isUserSignedIn separately tracks the repository user's sign-in status.
 */
package com.melvilor.ui.authentication.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.UserRepository
import com.melvilor.forms.validateEmail
import com.melvilor.utils.errorThrowableOrNull
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Stays null until the first edit, and the send handler turns a null or blank value into the
     * generic error.
     */
    private val _emailValue: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _resetPasswordUiState: MutableStateFlow<ResetPasswordUiState> =
        MutableStateFlow(ResetPasswordUiState.Editing())
    val resetPasswordUiState: StateFlow<ResetPasswordUiState> =
        _resetPasswordUiState.asStateFlow()

    /**
     * Eager sharing starts collecting as soon as the view model is built, and null means the
     * sign-in status is not known yet.
     */
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.getUser()
        .map { user -> user.isSignedIn() }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    fun handleEmailUpdate(input: String) {
        val sanitizedInput = input.trim()

        if (_emailValue.value == sanitizedInput) {
            return
        }

        _emailValue.value = sanitizedInput

        sanitizedInput.validateEmail().let { emailInputError ->
            _resetPasswordUiState.value = ResetPasswordUiState.Editing(
                emailError = emailInputError,
                isSubmitEnabled = emailInputError == null
            )
        }
    }

    fun handleSendInstructionsButtonClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val email = _emailValue.value
            // Because input is trimmed, whitespace-only typing is stored as "" and is caught here
            // before any network call.
            if (email.isNullOrBlank()) {
                _resetPasswordUiState.value = ResetPasswordUiState.Error(genericResetPasswordError)
                return@launchUiBusy
            }

            _resetPasswordUiState.value = ResetPasswordUiState.Loading

            when (val resetPasswordResponse = userRepository.resetUserPassword(email)) {
                is NetworkResponse.Success -> {
                    _resetPasswordUiState.value = ResetPasswordUiState.Success
                }

                is NetworkResponse.Error -> {
                    Timber.e(resetPasswordResponse.errorThrowableOrNull(), "ResetUserPassword Error")
                    // HTTP 429 (Too Many Requests) gets its own rate-limit message
                    val error = if (resetPasswordResponse is NetworkResponse.ServerError && resetPasswordResponse.code == UserRepository.RATE_LIMIT_RESPONSE_CODE) {
                        rateLimitResetPasswordError
                    } else {
                        genericResetPasswordError
                    }
                    _resetPasswordUiState.value = ResetPasswordUiState.Error(error)
                }
            }
        }
    }

    /**
     * Runs validation on the stored email to restore the field error and submit flag that
     * handleEmailUpdate last produced for it.
     */
    fun resetPasswordUiState() {
        _resetPasswordUiState.value = ResetPasswordUiState.Editing(
            emailError = _emailValue.value?.let { email -> email.validateEmail() },
            isSubmitEnabled = (_emailValue.value?.let { email -> email.validateEmail() }) == null
        )
    }

    /**
     * Both dialogs share their title and button text and differ only in the description resource.
     */
    companion object {
        private val genericResetPasswordError = ResetPasswordError(
            dialogTitleRes = R.string.uh_oh,
            dialogDescriptionRes = R.string.generic_error_description,
            dialogButtonTextRes = R.string.okay
        )

        private val rateLimitResetPasswordError = ResetPasswordError(
            dialogTitleRes = R.string.uh_oh,
            dialogDescriptionRes = R.string.too_many_reset_password_attempts,
            dialogButtonTextRes = R.string.okay
        )
    }
}
