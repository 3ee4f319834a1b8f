/*
 * Requests the user's rewards from the rewards repository, suspending until it returns.
 */
package com.melvilor.ui.scan

private suspend fun ScanViewModel.loadUserRewards() {
    rewardRepository.getUserRewards()
}
