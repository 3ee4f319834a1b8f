/*
 * Describes the create-account screen as one of four parcelable states; every state except success
 * carries the form input, so the input is kept through loading and errors.
 */
package com.melvilor.ui.authentication.createaccount.models

import android.os.Parcelable
import com.melvilor.models.UiErrorType
import kotlinx.parcelize.Parcelize

sealed class CreateAccountUiState : Parcelable {

    @Parcelize
    data class Editing(val formInputState: CreateAccountFormInputState) : CreateAccountUiState()

    @Parcelize
    data class Loading(val formInputState: CreateAccountFormInputState) : CreateAccountUiState()

    @Parcelize
    data class Error(
        val formInputState: CreateAccountFormInputState,
        val errorType: UiErrorType
    ) : CreateAccountUiState()

    /**
     * Success drops the form input and keeps only the email.
     */
    @Parcelize
    data class Success(val email: String) : CreateAccountUiState()
}
