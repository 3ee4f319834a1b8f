/*
 * Parcelable pairing of a location id with a flag saying whether it changed.
 */
package com.melvilor.ui.order.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationChanged(
    val locationId: String,
    val isLocationChanged: Boolean
) : Parcelable
