/*
 * Lists the kinds of prize, each tied to its backend label, and is Parcelable so it can be passed
 * between Android components.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CandyLandPrizeType(
    val backendEnumLabel: String
) : Parcelable {
    SMILES("Smiles"),
    REWARD_STORE_ITEM("RewardStoreItem"),
    SWAG("Swag"),
    THEME("Theme"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * The match is exact and case-sensitive, so an unrecognised label such as "smiles" returns
         * UNKNOWN instead of throwing.
         */
        fun fromBackendFormat(backendFormat: String): CandyLandPrizeType {
            return values().firstOrNull { it.backendEnumLabel == backendFormat } ?: UNKNOWN
        }
    }
}
