/*
 * Builds a geo: URI string from coordinates, with a URL-encoded address query only when both
 * address lines are present.
 */
package com.melvilor.utils

import com.melvilor.models.LatLong
import java.net.URLEncoder
import kotlin.text.Charsets

fun getMapUriString(latLong: LatLong, addressOne: String?, addressTwo: String?): String {
    val geo = when {
        addressOne != null && addressTwo != null -> {
            // URLEncoder turns the joined comma into %2C and spaces into +; for example, (1.5,
            // 2.5, "A", "B") gives "geo:1.5,2.5?q=A%2CB".
            val address = URLEncoder.encode("$addressOne,$addressTwo", Charsets.UTF_8.name())

            "${latLong.latitude},${latLong.longitude}?q=$address"
        }
        else -> "${latLong.latitude},${latLong.longitude}"
    }

    return "geo:$geo"
}
