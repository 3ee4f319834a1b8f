/*
 * Holds the personal-info form values for display, pairing each editable field with an optional
 * InputError; defaults give an empty form without errors, gender or birthday.
 */
package com.melvilor.ui.settings.personalinfo

import com.melvilor.forms.InputError
import com.melvilor.network.models.Gender

data class PersonalInfoUiModel(
    val initials: String? = null,
    val email: String = "",
    val firstName: String = "",
    val firstNameError: InputError? = null,
    val lastName: String = "",
    val lastNameError: InputError? = null,
    val phoneNumber: String = "",
    val phoneNumberError: InputError? = null,
    val birthdayDisplayName: String = "",
    val birthdayUtcMillis: Long? = null,
    val gender: Gender? = null
)
