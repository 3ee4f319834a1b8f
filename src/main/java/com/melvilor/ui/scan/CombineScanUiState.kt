/*
 * Merges sign-in status, the current scan state and the rewards load into one scan state. Guests
 * always get the guest view, and a rewards load that is still running or has failed overrides the
 * state.
 */
package com.melvilor.ui.scan

import com.melvilor.data.models.DataState
import com.melvilor.data.models.User
import com.melvilor.ui.checkout.models.RewardsItemUiModel
import com.melvilor.ui.scan.models.ScanUiState

private fun combineScanUiState(
    user: User,
    state: ScanUiState,
    rewards: DataState<List<RewardsItemUiModel>>
): ScanUiState {
    return if (!user.isSignedIn()) {
        ScanUiState.GuestView
    } else {
        when (rewards) {
            is DataState.Loading -> ScanUiState.Loading
            is DataState.Error -> ScanUiState.Error
            is DataState.Success -> {
                // Only a Success state takes the new rewards list; every other state passes
                // through unchanged.
                when (state) {
                    is ScanUiState.GuestView,
                    is ScanUiState.Loading,
                    is ScanUiState.Error -> state
                    is ScanUiState.Success -> state.copy(
                        rewards = rewards.data
                    )
                }
            }
        }
    }
}
