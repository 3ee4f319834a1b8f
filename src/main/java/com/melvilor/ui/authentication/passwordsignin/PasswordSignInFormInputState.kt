package com.melvilor.ui.authentication.passwordsignin

import com.melvilor.forms.InputError

/**
 * model class to hold form input data and validation errors
 */
data class PasswordSignInFormInputState(
    val email: String? = null,
    val emailError: InputError? = null,
    val password: String? = null,
    val passwordError: InputError? = null
)
