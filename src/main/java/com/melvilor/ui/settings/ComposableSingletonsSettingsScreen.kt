/*
 * Holds two composable lambdas that each render SettingsScreenContent with fixed inputs, one for a
 * signed-in user and one with no user. Both pass a null deleteAccountUrl and empty handlers for
 * every click, so clicks in either rendering do nothing.
 */
package com.melvilor.ui.settings

import androidx.compose.runtime.Composable

import com.melvilor.data.models.User
import com.melvilor.network.models.Gender

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Because the lambdas are vals in an object, each access returns the same stored instance rather
 * than building a new one.
 */
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * The dates are parsed from text only when the lambda runs, so malformed text would throw
     * DateTimeParseException during composition. The registrationDate and memberSince values share
     * one instant at a -05:00 offset.
     */
    internal val `lambda$1003054404`: @Composable () -> Unit = {
        SettingsScreenContent(
            user =
                User.AuthenticatedUser(
                    levelUpId = "123",
                    scid = "scid",
                    firstName = "firstName",
                    lastName = "lastName",
                    email = "email@example.com",
                    phone = "phone",
                    birthday = LocalDate.parse("2023-04-03"),
                    gender = Gender.MALE,
                    favoriteRestaurants = listOf("0"),
                    emailOptIn = true,
                    smsOptIn = true,
                    registrationDate = OffsetDateTime.parse("2023-01-23T00:00:00-05:00"),
                    memberSince = OffsetDateTime.parse("2023-01-23T00:00:00-05:00"),
                ),
            deleteAccountUrl = null,

            onSettingsListItemClick = {},
            onVersionClick = {},
            onAttributionsClick = {},
            onSignInCLick = {},
            onSignOutClick = {},
        )
    }

    /**
     * Passing a null user covers the guest screen, with no user.
     */
    internal val `lambda$-331816746`: @Composable () -> Unit = {
        SettingsScreenContent(
            user = null,
            deleteAccountUrl = null,

            onSettingsListItemClick = {},
            onVersionClick = {},
            onAttributionsClick = {},
            onSignInCLick = {},
            onSignOutClick = {},
        )
    }
}
