/*
 * Maps server amenity names to values that pair a display label with a drawable icon resource.
 */
package com.melvilor.network.models

import com.melvilor.R

enum class RestaurantAmenity(val displayName: String?, val amenityIcon: Int?) {
    DRIVE_THRU_ONLY("Drive-Thru Only", R.drawable.ic_car),
    NITRO("Nitro", R.drawable.ic_nitro),
    DRIVE_THRU_AND_SIT_DOWN_COFFEE_HOUSE("Drive-Thru and Sit-Down Coffeehouse", R.drawable.ic_store),
    /**
     * Fallback for any unmatched name; its label and icon are both null.
     */
    UNKNOWN(null, null);

    companion object {
        fun fromString(machineName: String): RestaurantAmenity {
            // Matching is exact and case-sensitive, so "nitro" yields UNKNOWN.
            return when (machineName) {
                "Nitro" -> NITRO
                "DriveThruOnly" -> DRIVE_THRU_ONLY
                "DriveThruAndSitDown" -> DRIVE_THRU_AND_SIT_DOWN_COFFEE_HOUSE
                else -> UNKNOWN
            }
        }
    }
}
