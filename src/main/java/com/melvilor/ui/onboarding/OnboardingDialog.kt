/*
 * Shows onboarding as a dialog driven by the view model's UI state: a progress indicator while
 * loading, the onboarding pages on success, or an error view with retry and cancel. The state and
 * a quit flag are collected as Compose state, and two effects turn them into the caller's onError
 * and onDismiss callbacks.
 */
package com.melvilor.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.onboarding.OnboardingScreen
import kotlinx.collections.immutable.toPersistentList

@Composable
fun OnboardingDialog(
    onDismiss: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AppOnboardingViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val hasQuitOnboarding by viewModel.hasQuitOnboarding.collectAsStateWithLifecycle()

    // Read once so the rendered branch and the error effect see the same state
    val currentUiState = state
    when (currentUiState) {
        is OnboardingUiState.Success -> OnboardingScreen(
            pages = currentUiState.onboardingPages.toPersistentList(),
            onPageView = null,
            modifier = modifier,
            exitOnboardingListener = remember(viewModel) { { page -> viewModel.handleQuitFromSuccessStateClick(page) } },
        )

        OnboardingUiState.Loading -> ScootersProgressIndicator()
        is OnboardingUiState.Error -> ScootersError(
            onButtonClick = remember(viewModel) { viewModel::handleErrorRetryClick },
            onCancelClick = onDismiss,
        )
    }

    // Keyed on the state, so onError runs when the state or callback changes, not on every
    // recomposition.
    LaunchedEffect(currentUiState, onError) {
        if (currentUiState is OnboardingUiState.Error) {
            onError()
        }
    }

    // Also keyed on onDismiss, so a new callback while the flag stays true calls it again.
    LaunchedEffect(hasQuitOnboarding, onDismiss) {
        if (hasQuitOnboarding) {
            onDismiss()
        }
    }
}
