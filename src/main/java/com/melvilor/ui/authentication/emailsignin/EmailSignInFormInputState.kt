package com.melvilor.ui.authentication.emailsignin

import com.melvilor.forms.InputError

/**
 * Input state of the email sign-in form.
 * */
internal data class EmailSignInFormInputState(
  val email: String? = null,
  val emailError: InputError? = null
)
