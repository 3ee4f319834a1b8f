/*
 * Loading, Error, or Success with a page list sorted by display order.
 */
package com.melvilor.ui.onboarding

sealed class OnboardingUiState {
    data object Loading : OnboardingUiState()
    data object Error : OnboardingUiState()
    data class Success(val onboardingPages: List<OnboardingPageUiModel>) : OnboardingUiState()
}
