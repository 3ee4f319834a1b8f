/*
 * Builds the request body for creating an account from the sign-up form's input state. The
 * companion factory checks that the four required text fields are not blank and trims them before
 * building the body. It returns null instead when any of them is blank. The birth date and gender
 * are optional and are encoded by the custom serializers.
 */
package com.melvilor.network.models

import com.melvilor.serializers.GenderSerializer
import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.ui.authentication.createaccount.models.CreateAccountFormInputState
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CreateAccountBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    @Serializable(with = IsoLocalDateSerializer::class)
    val dayOfBirth: LocalDate?,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender?,
    val emailOptIn: Boolean,
    val smsOptIn: Boolean
) {
    /**
     * Declared in the class body rather than the constructor, so every instance has true and
     * callers cannot set it.
     */
    val termsAccepted: Boolean = true

    companion object {
        fun fromFormInputState(formInputState: CreateAccountFormInputState): CreateAccountBody? {
            // The birthday, gender and opt-in flags are not checked here. For example, a first
            // name of "   " makes the result null.
            return if (
                formInputState.email.trim().isNotBlank() &&
                formInputState.firstName.trim().isNotBlank() &&
                formInputState.lastName.trim().isNotBlank() &&
                formInputState.phoneNumberFormatted.trim().isNotBlank()
            ) {
                // Each text value is stored trimmed, so " Ann " is sent as "Ann".
                CreateAccountBody(
                    firstName = formInputState.firstName.trim(),
                    lastName = formInputState.lastName.trim(),
                    email = formInputState.email.trim(),
                    phone = formInputState.phoneNumberFormatted.trim(),
                    dayOfBirth = formInputState.birthdayLocalDate,
                    gender = formInputState.gender,
                    emailOptIn = formInputState.allowEmails,
                    smsOptIn = formInputState.allowTexts
                )
            } else {
                null
            }
        }
    }
}
