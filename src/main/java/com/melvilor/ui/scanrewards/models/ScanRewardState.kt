/*
 * Stateless singleton states the scan rewards screen switches between: loading, success or error.
 */
package com.melvilor.ui.scanrewards.models

sealed class ScanRewardState {
    object Loading : ScanRewardState()
    object Success : ScanRewardState()
    object Error : ScanRewardState()
}
