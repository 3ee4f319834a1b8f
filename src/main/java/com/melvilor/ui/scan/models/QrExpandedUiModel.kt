/*
 * Immutable state for the expanded QR view: a nullable QR bitmap and its scan tab.
 */
package com.melvilor.ui.scan.models

import android.graphics.Bitmap

data class QrExpandedUiModel(
    val qrCodeBitmap: Bitmap?,
    val tabType: ScanTabType
)
