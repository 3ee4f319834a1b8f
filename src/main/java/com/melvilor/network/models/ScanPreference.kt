/*
 * Defines the two scan modes, each tied to its backend string, which toString returns.
 */
package com.melvilor.network.models

enum class ScanPreference(val value: String) {
    SCAN_ONLY("ScanOnly"),
    SCAN_AND_PAY("ScanAndPay");

    override fun toString(): String = value

    companion object {
        /**
         * Exact, case-sensitive match. Any other string yields null rather than a fallback.
         */
        fun fromString(value: String): ScanPreference? {
            return when (value) {
                "ScanOnly" -> SCAN_ONLY
                "ScanAndPay" -> SCAN_AND_PAY
                else -> null
            }
        }
    }
}
