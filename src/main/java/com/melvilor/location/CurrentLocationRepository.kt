package com.melvilor.location

import com.melvilor.models.LatLong

interface CurrentLocationRepository {
    /**
     * When this is false, getCurrentLocation returns null without asking for any location.
     */
    fun isLocationServiceEnabled(): Boolean

    /**
     * Tries to resolve the current location using two strategies.
     * First, use the last known location found on the device.
     * Next, ask the device to create a new location
     * We start by requesting location with balanced power accuracy, and try with
     * high accuracy and then low power if necessary
     */
    suspend fun getCurrentLocation(): LatLong?
}
