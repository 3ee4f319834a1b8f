/*
 * Maps each scan preference to the scan tab of the same mode. The exhaustive when means a new
 * constant must be mapped here.
 */
@file:JvmName("ScanPreferenceKt")

package com.melvilor.network.models

import com.melvilor.ui.scan.models.ScanTabType

fun ScanPreference.toScanTabType(): ScanTabType {
    return when (this) {
        ScanPreference.SCAN_AND_PAY -> ScanTabType.SCAN_AND_PAY
        ScanPreference.SCAN_ONLY -> ScanTabType.SCAN_ONLY
    }
}
