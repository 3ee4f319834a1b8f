/*
 * Models the email sign-in screen's exclusive states: loading, an optional error type, email
 * editing with its validation result and button enablement, and success.
 */
package com.melvilor.ui.authentication.emailsignin

import com.melvilor.forms.InputError
import com.melvilor.models.UiErrorType

sealed class EmailSignInUiState {
    object Loading : EmailSignInUiState()
    data class Error(val error: UiErrorType?) : EmailSignInUiState()
    data class Editing(
        val emailError: InputError?,
        val isSubmitButtonEnabled: Boolean
    ) : EmailSignInUiState()
    object Success : EmailSignInUiState()
}
