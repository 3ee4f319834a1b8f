/*
 * Renders the rewards store onboarding pages, collected from the view model's state flow, through
 * the shared OnboardingScreen, and notifies the view model when pages become available.
 */
package com.melvilor.ui.rewardsstore.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.ui.common.composables.onboarding.OnboardingScreen
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import kotlinx.collections.immutable.toPersistentList

@Composable
fun RewardsStoreOnboardingScreen(
    exitOnboardingListener: (OnboardingPageUiModel?) -> Unit,
    modifier: Modifier = Modifier,
    model: RewardsStoreViewModel = hiltViewModel()
) {
    val onboardingPages by model.onboardingPages.collectAsStateWithLifecycle()
    val hasPages = onboardingPages.isNotEmpty()

    OnboardingScreen(onboardingPages.toPersistentList(), modifier.fillMaxSize(), exitOnboardingListener = exitOnboardingListener)

    // Keyed on hasPages rather than on the list itself, so the display callback runs when the list
    // turns from empty to non-empty, not on every page update.
    LaunchedEffect(hasPages) {
        if (hasPages) {
            model.onOnboardingPagesDisplay()
        }
    }
}
