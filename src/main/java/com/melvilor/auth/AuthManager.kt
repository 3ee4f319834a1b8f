/*
 * Defines the authentication contract: setup, sign-in by email link or by password, access-token
 * retrieval, resetting auth state and email rate-limit checks.
 */
package com.melvilor.auth

interface AuthManager {
    fun init()
    val isSignedIn: Boolean
    suspend fun signInUserFromEmail(emailLink: String): AuthProviderResult<AuthProviderSignInErrorType>
    /**
     * The token is nullable inside Result, so a success can still carry no token.
     */
    suspend fun getValidAccessToken(): Result<String?>
    suspend fun resetAuthState()
    suspend fun shouldRateLimit(email: String): Boolean
    suspend fun authEmailSent(email: String, isFromCreateAccount: Boolean)

    suspend fun signInWithEmailAndPassword(
        email: String,
        password: String
    ): AuthProviderResult<AuthProviderSignInErrorType>
}
