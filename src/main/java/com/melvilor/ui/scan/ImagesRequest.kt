/*
 * Suspending extension on ScanViewModel that passes through fetchAllQrCodes's nullable result
 * unchanged.
 */
package com.melvilor.ui.scan

internal suspend fun ScanViewModel.imagesRequest(): ScanViewModel.QrCodeImages? {
    return fetchAllQrCodes()
}
