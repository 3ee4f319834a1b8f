/*
 * Startup screen states; an error may flag an app update, a sign-in error, or both.
 */
package com.melvilor.ui.startup

sealed class StartUpUiState {
    object Loading : StartUpUiState()
    data class Error(val isAppUpdateError: Boolean, val signInError: StartUpSignInError?) : StartUpUiState()
    object Success : StartUpUiState()
}
