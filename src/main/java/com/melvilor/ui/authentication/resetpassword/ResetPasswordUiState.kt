/*
 * Models the reset-password screen as exactly one of four states. Editing has no email error and a
 * disabled submit by default, Loading covers the request, Error holds dialog text and Success ends
 * the flow.
 */
package com.melvilor.ui.authentication.resetpassword

import com.melvilor.forms.InputError

sealed class ResetPasswordUiState {
    data class Editing(val emailError: InputError? = null, val isSubmitEnabled: Boolean = false) :
        ResetPasswordUiState()

    object Loading : ResetPasswordUiState()

    data class Error(val resetPasswordError: ResetPasswordError) : ResetPasswordUiState()

    object Success : ResetPasswordUiState()
}
