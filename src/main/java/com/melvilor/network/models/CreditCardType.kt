/*
 * Pairs each card type with a display label and drawable icon, and maps name strings to those
 * types with a fallback for unknown names.
 */
package com.melvilor.network.models

import androidx.annotation.DrawableRes
import com.melvilor.R

enum class CreditCardType(val displayName: String,
                          @DrawableRes val cardIcon: Int)  {
    VISA("Visa", R.drawable.ic_visa),
    MASTERCARD("Mastercard", R.drawable.ic_mastercard),
    DISCOVER("Discover", R.drawable.ic_discover),
    AMEX("American Express", R.drawable.ic_amex),
    JCB("JCB", R.drawable.ic_jcb),
    /**
     * Fallback for any unmatched name, shown with a generic label and icon.
     */
    UNKNOWN("Card", R.drawable.ic_empty_credit_card);

    companion object {
        /**
         * Matching is exact and case-sensitive: "AmericanExpress" has no space, so "American
         * Express" or "amex" yields UNKNOWN.
         */
        fun fromScootersBackendMachineName(machineName: String): CreditCardType {
            return when(machineName) {
                "AmericanExpress" -> AMEX
                "Mastercard" -> MASTERCARD
                "JCB" -> JCB
                "Visa" -> VISA
                "Discover" -> DISCOVER
                else -> UNKNOWN
            }
        }
    }
}
