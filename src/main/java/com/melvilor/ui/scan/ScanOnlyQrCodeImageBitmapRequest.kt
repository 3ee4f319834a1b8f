/*
 * Requests a scan-only QR bitmap for the given scid; this request always passes the NO_TIP
 * constant.
 */
package com.melvilor.ui.scan

import android.graphics.Bitmap
import com.melvilor.network.models.ScanPreference
import com.melvilor.ui.common.models.TipConstants

private suspend fun ScanViewModel.scanOnlyQrCodeImageBitmapRequest(
    scid: String
): Result<Bitmap> {
    return getQrCodeImageBitmap(scid, TipConstants.NO_TIP, ScanPreference.SCAN_ONLY)
}
