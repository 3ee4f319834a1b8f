/*
 * Shows the loyalty onboarding pages held by the rewards view model as a full-screen onboarding
 * flow. Page views are reported to the view model with the screen the user came from. On exit, the
 * caller's listener runs before the view model is told the onboarding was acknowledged.
 */
package com.melvilor.ui.rewards.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.ui.common.composables.onboarding.OnboardingScreen
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewards.RewardsViewModel
import kotlinx.collections.immutable.toPersistentList

@Composable
fun RewardsOnboardingDialog(
    exitOnboardingListener: (OnboardingPageUiModel?) -> Unit,
    modifier: Modifier = Modifier,
    rewardsViewModel: RewardsViewModel = hiltViewModel()
) {
    val loyaltyOnboardingUiModel by rewardsViewModel.loyaltyOnboardingUiModel.collectAsStateWithLifecycle()

    // While the collected model is null, nothing is drawn.
    loyaltyOnboardingUiModel?.let { onboardingUiModel ->
        OnboardingScreen(
            pages = onboardingUiModel.pages.toPersistentList(),
            modifier = modifier.fillMaxSize(),
            onPageView = remember(rewardsViewModel, onboardingUiModel) {
                { lastViewedPage -> rewardsViewModel.onOnboardingPageView(onboardingUiModel.navigatedFrom, lastViewedPage) }
            },
            exitOnboardingListener = remember(rewardsViewModel, exitOnboardingListener) {
                { lastPage -> exitOnboardingListener(lastPage); rewardsViewModel.onAcknowledgedOnboarding() }
            }
        )
    }
}
