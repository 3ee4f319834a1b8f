package com.melvilor.ui.authentication.passwordsignin

import com.melvilor.forms.InputError

/**
 * The possible UI states for the password sign in screen.
 */
sealed class PasswordSignInUiState {
  /**
   * The loading state while signing in.
   */
  object Loading : PasswordSignInUiState()

  /**
   * The success state once signing in succeeded.
   */
  object Success : PasswordSignInUiState()

  /**
   * The state while the sign in form is being edited, with the field errors
   * and whether the submit button is enabled.
   *
   * @param emailError The error for the email input.
   * @param passwordError The error for the password input.
   * @param isSubmitButtonEnabled If the sign in button should be enabled.
   */
  data class Editing(
    val emailError: InputError?,
    val passwordError: InputError?,
    val isSubmitButtonEnabled: Boolean
  ) : PasswordSignInUiState()

  /**
   * The state if signing in has failed.
   *
   * @param signInError The error that should be shown to the user.
   */
  data class Error(val signInError: PasswordSignInError?) : PasswordSignInUiState()
}
