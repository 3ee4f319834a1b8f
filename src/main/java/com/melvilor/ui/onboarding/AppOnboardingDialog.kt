/*
 * Shows onboarding in a dialog, driven by a view model's state: a progress indicator while
 * loading, the onboarding pages once loaded, or an error view with retry and cancel. Both view
 * model flows are collected with lifecycle awareness. Effects forward an error state to onError,
 * and call onDismiss once the quit flag turns true.
 */
package com.melvilor.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.onboarding.OnboardingScreen
import kotlinx.collections.immutable.toPersistentList

@Composable
fun AppOnboardingDialog(
    onDismiss: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AppOnboardingViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val hasQuitOnboarding by viewModel.hasQuitOnboarding.collectAsStateWithLifecycle()

    // Copied to a local val so the Success and Error branches can smart-cast it, which a delegated
    // property does not allow.
    val currentUiState = uiState
    when (currentUiState) {
        OnboardingUiState.Loading ->
            ScootersProgressIndicator()

        is OnboardingUiState.Success ->
            OnboardingScreen(
                modifier = modifier,
                pages = currentUiState.onboardingPages.toPersistentList(),
                exitOnboardingListener = { viewModel.handleQuitFromSuccessStateClick(it) },
            )

        is OnboardingUiState.Error ->
            ScootersError(onButtonClick = viewModel::handleErrorRetryClick, onCancelClick = onDismiss)
    }

    // Report errors once per distinct state value
    LaunchedEffect(currentUiState, onError) {
        if (currentUiState is OnboardingUiState.Error) {
            onError()
        }
    }

    LaunchedEffect(hasQuitOnboarding, onDismiss) {
        // The effect restarts whenever the flag changes; while it is false, nothing happens.
        if (hasQuitOnboarding) {
            onDismiss()
        }
    }
}
