/*
 * Lists the two states the welcome screen can be asked to show.
 */
package com.melvilor.ui.authentication.welcome

sealed class WelcomeUiState {
    object ShowOnboarding : WelcomeUiState()

    object Success : WelcomeUiState()
}
