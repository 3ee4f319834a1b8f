/*
 * Holds the preset tip choices. Here amount is a percentage, so 15 means fifteen percent, and
 * NO_TIP uses 0.
 */
package com.melvilor.ui.common.models

import com.melvilor.R

object TipConstants {
    val NO_TIP = SelectionAmount.Fixed(
        label = R.string.none,
        amount = 0
    )

    val FIFTEEN_PERCENT_TIP = SelectionAmount.Fixed(
        label = R.string.fifteen_percent,
        amount = 15
    )

    val TWENTY_PERCENT_TIP = SelectionAmount.Fixed(
        label = R.string.twenty_percent,
        amount = 20
    )

    val TIP_OPTIONS = listOf<SelectionAmount>(
        NO_TIP,
        FIFTEEN_PERCENT_TIP,
        TWENTY_PERCENT_TIP,
    )
}
