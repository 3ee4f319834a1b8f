/*
 * Carries a reload amount and a threshold amount together, both as strings.
 */
package com.melvilor.ui.settings.fundsandcreditdetails

data class AutoReloadConfirmationAmounts(
    val reloadAmount: String,
    val thresholdAmount: String,
)
