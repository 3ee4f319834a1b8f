/*
 * Holds the fixed gift choices, kept as amounts in hundredths, so 1000 goes with the ten-dollar
 * label. GIFT_OPTIONS lists the three choices from smallest to largest.
 */
package com.melvilor.ui.common.models

import com.melvilor.R

object GiftConstants {
    val TEN_DOLLARS_GIFT = SelectionAmount.Fixed(
        label = R.string.ten_dollars,
        amount = 1000
    )

    val TWENTY_FIVE_DOLLAR_GIFT = SelectionAmount.Fixed(
        label = R.string.twenty_five_dollars,
        amount = 2500
    )

    val FIFTY_DOLLARS_GIFT = SelectionAmount.Fixed(
        label = R.string.fifty_dollars,
        amount = 5000
    )

    val GIFT_OPTIONS = listOf<SelectionAmount>(
        TEN_DOLLARS_GIFT,
        TWENTY_FIVE_DOLLAR_GIFT,
        FIFTY_DOLLARS_GIFT,
    )
}
