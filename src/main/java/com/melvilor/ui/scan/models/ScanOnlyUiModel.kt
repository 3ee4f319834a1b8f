/*
 * Immutable scan-only screen state holding one QR image bitmap, which may be null.
 */
package com.melvilor.ui.scan.models

import android.graphics.Bitmap

data class ScanOnlyUiModel(
    val qrCodeImageBitmap: Bitmap?,
)
