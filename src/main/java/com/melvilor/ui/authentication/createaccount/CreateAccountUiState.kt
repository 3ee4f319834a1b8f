/*
 * Models the create-account screen as one of four exclusive states: loading, editing with
 * per-field input errors and the chosen birthday and gender, an error carrying a UI error type, or
 * success carrying the account email.
 */
package com.melvilor.ui.authentication.createaccount

import com.melvilor.forms.InputError
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.Gender

sealed class CreateAccountUiState {

    object Loading : CreateAccountUiState()

    /**
     * Every property has a default, so Editing() is a blank form with the submit button off; the
     * birthday is kept both as UTC millis and as a display string.
     */
    data class Editing(
        val firstNameError: InputError? = null,
        val lastNameError: InputError? = null,
        val emailError: InputError? = null,
        val confirmEmailError: InputError? = null,
        val phoneNumberError: InputError? = null,
        val birthdayUtcMillis: Long? = null,
        val birthdayDisplayName: String? = null,
        val gender: Gender? = null,
        val isSubmitButtonEnabled: Boolean = false
    ) : CreateAccountUiState()

    data class Error(val errorType: UiErrorType) : CreateAccountUiState()

    data class Success(val email: String) : CreateAccountUiState()
}
