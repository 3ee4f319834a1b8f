/*
 * Holds one immutable snapshot of the personal-info form, with each editable name or phone field
 * paired with a nullable InputError; the defaults give an empty form with no errors.
 */
package com.melvilor.ui.settings.personalinfo.models

import com.melvilor.forms.InputError
import com.melvilor.network.models.Gender
import java.time.LocalDate

/**
 * Phone is kept both stripped and formatted, and birthday both as display text and LocalDate;
 * genderDisplayOptions defaults to each Gender.allItems display name, in that order.
 */
data class PersonalInfoUiModel(
    val initials: String? = null,
    val email: String = "",

    val firstName: String = "",
    val firstNameError: InputError? = null,

    val lastName: String = "",
    val lastNameError: InputError? = null,

    val phoneNumberStripped: String = "",
    val phoneNumberFormatted: String = "",
    val phoneNumberError: InputError? = null,

    val birthdayDisplayName: String = "",
    val birthdayLocalDate: LocalDate? = null,

    val gender: Gender? = null,
    val genderDisplayOptions: List<String> = Gender.allItems.map { it.displayName }
)
