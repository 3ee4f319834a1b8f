/*
 * Turns the cent amounts from AutoReloadArgs into formatted dollar strings for display, so that
 * toUpdatePaymentDetails can later match those strings back against MoneyDropdownOption labels.
 */
package com.melvilor.ui.settings.autoreload.models

import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

data class AutoReloadUiModel(
    val isPreloadActive: Boolean,
    val preloadReloadThresholdAmount: String,
    val preloadValueAmount: String,
) {
    companion object {
        fun fromAutoReloadArgs(autoReloadArgs: AutoReloadArgs): AutoReloadUiModel {
            return AutoReloadUiModel(
                isPreloadActive = autoReloadArgs.preload,
                preloadReloadThresholdAmount = autoReloadArgs.preloadReloadThresholdAmount.centsToDollars().dollarsUiFormat(),
                // An unset amount falls back to the first auto-reload option
                preloadValueAmount = if (autoReloadArgs.preloadValueAmount == 0) {
                    // Index 0 is the 1_000-cent option, so a zero amount shows as that option's
                    // label and still matches a dropdown entry.
                    MoneyDropdownOption.autoReloadAmountOptions[0].dollarUiAmount
                } else {
                    autoReloadArgs.preloadValueAmount.centsToDollars().dollarsUiFormat()
                },
            )
        }
    }
}
