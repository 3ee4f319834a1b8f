/*
 * Models the current user as either a signed-in account with profile and opt-in data, or a guest.
 * The signed-in form is built from a network user DTO by copying its fields, renaming dayOfBirth
 * to birthday and registeredAt to registrationDate.
 */
package com.melvilor.data.models

import com.melvilor.network.models.Gender
import com.melvilor.network.models.UserDataDto
import java.time.LocalDate
import java.time.OffsetDateTime

sealed interface User {
    /**
     * Derived from the runtime type, so it is true only for AuthenticatedUser and false for
     * GuestUser.
     */
    val isSignedIn: Boolean
        get() = this is AuthenticatedUser

    // The same value in call form, which some callers use.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isSignedInValue")
    fun isSignedIn(): Boolean = isSignedIn

    /**
     * Safe cast, so a guest yields null rather than an exception.
     */
    val asAuthenticatedUser: AuthenticatedUser?
        get() = this as? AuthenticatedUser

    data class AuthenticatedUser(
        val levelUpId: String,
        val scid: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String?,
        val birthday: LocalDate?,
        val gender: Gender?,
        val favoriteRestaurants: List<String>?,
        val emailOptIn: Boolean,
        val smsOptIn: Boolean,
        val registrationDate: OffsetDateTime,
        val memberSince: OffsetDateTime,
    ): User {
        companion object {
            fun fromUserDataDto(userDataDto: UserDataDto): AuthenticatedUser {
                with(userDataDto) {
                    return AuthenticatedUser(
                        levelUpId = levelUpId,
                        scid = scid,
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        phone = phone,
                        birthday = dayOfBirth,
                        gender = gender,
                        favoriteRestaurants = favoriteRestaurants,
                        emailOptIn = emailOptIn,
                        smsOptIn = smsOptIn,
                        registrationDate = registeredAt,
                        memberSince = memberSince,
                    )
                }
            }
        }

        /**
         * Takes the first character of each name and skips an empty one, so "Ada" and "" give "A",
         * and two empty names give an empty string.
         */
        val initials: String
            get() = "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}"
    }

    data object GuestUser: User
}
