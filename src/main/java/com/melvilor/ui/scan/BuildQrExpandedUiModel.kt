/*
 * Builds the expanded QR model from a tab type and scan state, or returns null when there is no
 * tab or the state is an error.
 */
package com.melvilor.ui.scan

import android.graphics.Bitmap
import com.melvilor.ui.scan.models.QrExpandedUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState

private fun buildQrExpandedUiModel(
    state: ScanUiState,
    bitmap: Bitmap?,
    type: ScanTabType?
): QrExpandedUiModel? {
    return when {
        type != null && state !is ScanUiState.Error -> QrExpandedUiModel(
            when (type) {
                ScanTabType.SCAN_AND_PAY -> bitmap
                // Scan-only takes its image from a Success state, so Loading or GuestView gives a
                // null image.
                ScanTabType.SCAN_ONLY -> (state as? ScanUiState.Success)?.scanOnly?.qrCodeImageBitmap
            },
            type
        )

        else -> null
    }
}
