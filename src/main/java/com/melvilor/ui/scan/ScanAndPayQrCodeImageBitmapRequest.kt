/*
 * Requests a scan-and-pay QR bitmap for the given scid, using the tip value read at call time.
 */
package com.melvilor.ui.scan

import android.graphics.Bitmap
import com.melvilor.network.models.ScanPreference

private suspend fun ScanViewModel.scanAndPayQrCodeImageBitmapRequest(
    scid: String
): Result<Bitmap> {
    val tip = tip.value
    return getQrCodeImageBitmap(scid, tip, ScanPreference.SCAN_AND_PAY)
}
