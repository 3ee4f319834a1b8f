/*
 * Startup local user data is loading, failed with a sign-in error, or resolved.
 */
package com.melvilor.ui.startup

sealed class LocalUserDataState {
    object Loading : LocalUserDataState()
    data class Error(val signInError: StartUpSignInError) : LocalUserDataState()
    object Resolved : LocalUserDataState()
}
