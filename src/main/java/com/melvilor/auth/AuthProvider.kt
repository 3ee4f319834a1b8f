/*
 * Defines the sign-in backend used by AuthManagerImpl: checking email links, two sign-in methods
 * returning AuthProviderResult, session state, token retrieval with an optional forced refresh,
 * and sign-out.
 */
package com.melvilor.auth

interface AuthProvider {
    fun isSignInEmailLink(link: String): Boolean

    suspend fun signInUserFromEmail(
        email: String,
        emailLink: String,
    ): AuthProviderResult<AuthProviderSignInErrorType>

    suspend fun signInWithEmailAndPassword(
        email: String,
        password: String,
    ): AuthProviderResult<AuthProviderSignInErrorType>

    fun isSignedIn(): Boolean

    suspend fun getCurrentUserToken(forceRefresh: Boolean): Result<String?>

    fun signOut()
}
