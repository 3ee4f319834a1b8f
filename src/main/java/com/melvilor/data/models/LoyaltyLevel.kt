/*
 * Maps level strings to loyalty levels: "2" gives BESTIE, "3" gives RIDE_OR_DIE, and any other
 * string, including an empty one, gives BUDDY.
 */
package com.melvilor.data.models

enum class LoyaltyLevel {
    BUDDY,
    BESTIE,
    RIDE_OR_DIE;

    companion object {
        fun fromString(str: String): LoyaltyLevel {
            return when (str) {
                "2" -> BESTIE
                "3" -> RIDE_OR_DIE
                else -> BUDDY
            }
        }
    }

}
