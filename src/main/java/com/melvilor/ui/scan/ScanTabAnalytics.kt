/*
 * Pairs the selected tab type with its payment details only when both are non-null and the scan
 * state is Success, and returns null otherwise.
 */
package com.melvilor.ui.scan

import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState

private fun scanTabAnalytics(
    type: ScanTabType?,
    model: PaymentDetailsUiModel?,
    state: ScanUiState,
): Pair<ScanTabType, PaymentDetailsUiModel>? {
    return if (type != null && model != null && state is ScanUiState.Success) {
        type to model
    } else {
        null
    }
}
