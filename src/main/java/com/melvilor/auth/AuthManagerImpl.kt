/*
 * Manages sign-in by passing each call to an AuthProvider and recording analytics when a sign-in
 * succeeds. The passwordless flow shares one stored record: authEmailSent writes the email and its
 * create-account flag, shouldRateLimit checks that record before another email is sent, and
 * signInUserFromEmail reads it back to finish sign-in and deletes it afterwards. resetAuthState
 * signs out and clears that record.
 */
package com.melvilor.auth

import com.melvilor.analytics.AnalyticsAction.Identity
import com.melvilor.analytics.AnalyticsAction.UserPreference
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen.Home
import com.melvilor.analytics.AnalyticsSignInMethod.PASSWORD
import com.melvilor.analytics.AnalyticsSignInMethod.PASSWORDLESS
import com.melvilor.auth.AuthProviderResult.Error
import com.melvilor.auth.AuthProviderResult.Success
import com.melvilor.auth.AuthProviderSignInErrorType.IsNotSignInWithEmailLink
import com.melvilor.auth.AuthProviderSignInErrorType.NoPersistedEmail
import com.melvilor.di.ApplicationScope
import com.melvilor.persistence.PasswordlessAuthPersistence
import java.time.Clock
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthManagerImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val authProvider: AuthProvider,
    private val passwordlessAuthPersistence: PasswordlessAuthPersistence,
    private val clock: Clock,
) : AuthManager {
    override val isSignedIn: Boolean
        get() = authProvider.isSignedIn()

    /**
     * Passes false for forceRefresh, so the provider may return a token it already holds instead
     * of fetching a new one.
     */
    override suspend fun getValidAccessToken(): Result<String?> = authProvider.getCurrentUserToken(
        false,
    )

    override fun init() {
        // Runs on the application scope, so the token fetch does not depend on the caller's
        // lifetime; the result is ignored.
        applicationScope.launch {
            getValidAccessToken()
        }
    }

    override suspend fun resetAuthState() {
        authProvider.signOut()
        // Once this record is cleared, a later signInUserFromEmail returns NoPersistedEmail.
        passwordlessAuthPersistence.deletePasswordlessAuthData()
    }

    /**
     * Reads only the first value from the persistence flow. For example, if the last email went
     * out 30 s ago, now minus 60 s is before that instant, so the result is true; at 90 s it is
     * false. With no record, the result is false.
     */
    override suspend fun shouldRateLimit(email: String) =
        passwordlessAuthPersistence.data.firstOrNull()?.let { authData ->
            // if its a different email don't rate limit
            authData.passwordlessAuthEmail == email &&
                clock.instant().minus(Duration.ofMinutes(1)) < Instant.ofEpochMilli(authData.lastEmailSentEpochMillis)
        } ?: false

    override suspend fun authEmailSent(
        email: String,
        isFromCreateAccount: Boolean,
    ) {
        // signInUserFromEmail later uses the stored email, and the flag decides whether a
        // successful link sign-in is tracked as VerifyAccount or SignedIn.
        passwordlessAuthPersistence.setPasswordlessAuthData(
            email,
            isFromCreateAccount,
        )
    }

    override suspend fun signInUserFromEmail(emailLink: String): AuthProviderResult<AuthProviderSignInErrorType> {
        // The saved email is checked before the link, so a missing record returns NoPersistedEmail
        // even for a bad link.
        val authDataResult =
            passwordlessAuthPersistence.data.firstOrNull()
                ?: run {
                    Timber.e(IllegalStateException("Missing saved email"))
                    return Error(NoPersistedEmail)
                }

        // A link the provider does not recognise returns an error before any sign-in attempt.
        if (!authProvider.isSignInEmailLink(emailLink)) {
            Timber.e(IllegalStateException("Invalid email link, deleting saved email"))
            return Error(IsNotSignInWithEmailLink)
        }

        val result =
            authProvider.signInUserFromEmail(
                authDataResult.passwordlessAuthEmail,
                emailLink,
            )

        if (result is Success) {
            analyticsManager.trackIdentity(Identity.SignedInUserAttribute(true))
            if (authDataResult.isFromCreateAccount) {
                analyticsManager.trackUserPreference(
                    UserPreference.VerifyAccount(
                        hostScreen = Home,
                    ),
                )
            } else {
                analyticsManager.trackUserPreference(
                    UserPreference.SignedIn(
                        hostScreen = Home,
                        signInMethod = PASSWORDLESS,
                    ),
                )
            }
            // The record is deleted only on success, so a failed attempt can be retried with the
            // same saved email.
            passwordlessAuthPersistence.deletePasswordlessAuthData()
        }

        return result
    }

    override suspend fun signInWithEmailAndPassword(
        email: String,
        password: String,
    ): AuthProviderResult<AuthProviderSignInErrorType> {
        val result = authProvider.signInWithEmailAndPassword(
            email = email,
            password = password,
        )

        if (result is Success) {
            analyticsManager.trackIdentity(Identity.SignedInUserAttribute(true))
            analyticsManager.trackUserPreference(
                UserPreference.SignedIn(
                    hostScreen = Home,
                    signInMethod = PASSWORD,
                ),
            )
            // Fetches a token right after sign-in; the result is discarded.
            getValidAccessToken()
        }
        return result
    }
}
