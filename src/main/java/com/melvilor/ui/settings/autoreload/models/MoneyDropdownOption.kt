/*
 * Defines dropdown entries whose money value is stored in cents; the dollar label is recomputed on
 * each access, and toString returns that label.
 */
package com.melvilor.ui.settings.autoreload.models

import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

data class MoneyDropdownOption(val cents: Int) {
    val dollarUiAmount: String
        get() {
            return cents.centsToDollars().dollarsUiFormat()
        }

    override fun toString(): String {
        return dollarUiAmount
    }

    companion object {
        /**
         * Ranges are inclusive, so 1_000..10_000 step 500 gives 19 options, the reload amounts
         * give 16, and the thresholds give 4.
         */
        val autoReloadAmountOptions = (1_000..10_000 step 500).map {
            MoneyDropdownOption(cents = it)
        }

        val reloadAmountOptions = (2_500..10_000 step 500).map {
            MoneyDropdownOption(cents = it)
        }

        val reloadThresholdOptions = (1_000..2_500 step 500).map {
            MoneyDropdownOption(cents = it)
        }
    }
}
