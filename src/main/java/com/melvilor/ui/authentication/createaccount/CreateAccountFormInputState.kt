/*
 * Holds the create-account form's entered values, pairing each text field with an error slot.
 * Values start null, meaning not yet entered, while both opt-in flags start true.
 */
package com.melvilor.ui.authentication.createaccount

import com.melvilor.forms.InputError
import com.melvilor.network.models.Gender
import java.time.LocalDate

data class CreateAccountFormInputState(
    val firstName: String? = null,
    val firstNameError: InputError? = null,
    val lastName: String? = null,
    val lastNameError: InputError? = null,
    val email: String? = null,
    val emailError: InputError? = null,
    val confirmEmail: String? = null,
    val confirmEmailError: InputError? = null,
    val phoneNumber: String? = null,
    val phoneNumberError: InputError? = null,
    val birthday: LocalDate? = null,
    val gender: Gender? = null,
    val emailOptIn: Boolean = true,
    val smsOptIn: Boolean = true,
)
