/*
 * Parcelable record of a chosen search result with its name, coordinates and originating search
 * term.
 */
package com.melvilor.ui.locations.models

import android.os.Parcelable
import com.melvilor.models.LatLong
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSearchResult(
    val locationName: String,
    val latLong: LatLong,
    val searchTerm: String
) : Parcelable
