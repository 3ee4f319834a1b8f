/*
 * Renders the rewards onboarding pages held in the view model's loyalty onboarding state, drawing
 * nothing while that state is null. Page views and acknowledgement are reported back to the same
 * view model.
 */
package com.melvilor.ui.rewards.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
fun RewardsOnboardingScreen(
    exitOnboardingListener: (OnboardingPageUiModel?) -> Unit,
    modifier: Modifier = Modifier,
    rewardsViewModel: RewardsViewModel = hiltViewModel(),
) {
    val loyaltyOnboardingUiModel by rewardsViewModel.loyaltyOnboardingUiModel.collectAsStateWithLifecycle()

    loyaltyOnboardingUiModel?.let { uiModel ->
        val hasPagesToDisplay = uiModel.pages.isNotEmpty()

        OnboardingScreen(
            pages = uiModel.pages.toPersistentList(),
            onPageView = remember(rewardsViewModel, uiModel) {
                { rewardsViewModel.onOnboardingPageView(uiModel.navigatedFrom, it) }
            },
            modifier = modifier.fillMaxSize(),
            exitOnboardingListener = exitOnboardingListener,
        )

        // Keyed on whether pages exist, so acknowledgement runs once when pages appear rather than
        // on each recomposition; an empty page list never acknowledges.
        LaunchedEffect(hasPagesToDisplay) {
            if (hasPagesToDisplay) {
                rewardsViewModel.onAcknowledgedOnboarding()
            }
        }
    }
}
