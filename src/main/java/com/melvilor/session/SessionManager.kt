package com.melvilor.session

import com.melvilor.data.models.User

/**
 * Holds per-user side effects for signing a user in and out.
 */
interface SessionManager {

    /**
     * Perform session-related side effects.
     */
    suspend fun onSignIn(authenticatedUser: User.AuthenticatedUser)

    /**
     * Perform session-related side effects.
     */
    suspend fun signOut()
}
