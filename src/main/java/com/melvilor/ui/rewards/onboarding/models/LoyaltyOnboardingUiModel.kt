/*
 * Pairs the onboarding pages with the analytics screen the user came from.
 */
package com.melvilor.ui.rewards.onboarding.models

import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.onboarding.OnboardingPageUiModel

data class LoyaltyOnboardingUiModel(
    val navigatedFrom: AnalyticsScreen,
    val pages: List<OnboardingPageUiModel>
)
