/*
 * Coordinate pair that is parcelable for Android bundles and serializable via
 * kotlinx.serialization.
 */
package com.melvilor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LatLong(val latitude: Double, val longitude: Double) : Parcelable
