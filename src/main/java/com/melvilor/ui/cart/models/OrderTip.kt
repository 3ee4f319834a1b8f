package com.melvilor.ui.cart.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tip option for an order.
 */
sealed class OrderTip : Parcelable {

    /**
     * Tip menu sealed classes.
     */
    @Parcelize
    data object None : OrderTip()

    @Parcelize
    data object FifteenPercent : OrderTip()

    @Parcelize
    data object TwentyPercent : OrderTip()

    /**
     * Only Custom carries an amount. The percent options hold no value.
     */
    @Parcelize
    data class Custom(val amount: Int) : OrderTip()
}
