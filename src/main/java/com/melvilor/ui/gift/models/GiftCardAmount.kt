/*
 * Models a gift card amount as one of three fixed choices or a custom value, all serializable and
 * parcelable. The companion converts a selection into cents.
 */
package com.melvilor.ui.gift.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class GiftCardAmount : Parcelable {
    @Parcelize
    data object Ten : GiftCardAmount()

    @Parcelize
    data object TwentyFive : GiftCardAmount()

    @Parcelize
    data object Fifty : GiftCardAmount()

    /**
     * getAmount returns this as is, so it counts cents: 1500 means fifteen dollars.
     */
    @Parcelize
    data class Custom(val amount: Int) : GiftCardAmount()


    companion object {
        private const val TEN_DOLLARS_IN_CENTS = 1000
        private const val TWENTY_FIVE_DOLLARS_IN_CENTS = 2500
        private const val FIFTY_DOLLARS_IN_CENTS = 5000

        // Amount in cents; 0 when nothing is selected.
        fun getAmount(selectedAmount: GiftCardAmount?): Int {
            // The when covers every sealed subclass plus null, so it needs no else branch, and a
            // new subclass won't compile until it is added here.
            return when (selectedAmount) {
                is Ten -> TEN_DOLLARS_IN_CENTS
                is TwentyFive -> TWENTY_FIVE_DOLLARS_IN_CENTS
                is Fifty -> FIFTY_DOLLARS_IN_CENTS
                is Custom -> selectedAmount.amount
                null -> 0
            }
        }
    }
}
