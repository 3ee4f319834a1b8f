/*
 * Models the scan screen's four possible states, of which only Success carries data.
 */
package com.melvilor.ui.scan.models

import com.melvilor.ui.checkout.models.RewardsItemUiModel

sealed class ScanUiState {
    data object Loading : ScanUiState()

    data object GuestView : ScanUiState()

    data object Error : ScanUiState()

    /**
     * Here scanAndPay may be null, while scanOnly and rewards are always required.
     */
    data class Success(
        val scanAndPay: ScanAndPayUiModel?,
        val scanOnly: ScanOnlyUiModel,
        val rewards: List<RewardsItemUiModel>,
    ) : ScanUiState()
}
