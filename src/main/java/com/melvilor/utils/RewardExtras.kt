/*
 * Picks the points-per-dollar text for a scan tab, in a long or short wording.
 */
package com.melvilor.utils

import com.melvilor.R
import com.melvilor.ui.scan.models.ScanTabType

/**
 * Only SCAN_AND_PAY gets the five-per-dollar strings, and every other tab type gets the
 * three-per-dollar strings.
 */
fun ScanTabType.getPointsPerDollarTextResId(useShortFormat: Boolean = false): Int {
    return if (this == ScanTabType.SCAN_AND_PAY) {
        if (useShortFormat) {
            R.string.one_dollar_equals_5_smiles
        } else {
            R.string.earns_5_smiles_per_1
        }
    } else {
        if (useShortFormat) {
            R.string.one_dollar_equals_3_smiles
        } else {
            R.string.earns_3_smiles_per_1
        }
    }
}
