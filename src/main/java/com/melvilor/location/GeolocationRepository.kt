/*
 * Contract for searching places by text query, optionally passing the caller's coordinates,
 * returning either matching results or an ErrorResponse.
 */
package com.melvilor.location

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.models.LatLong
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.GeolocationSearchResultDto

interface GeolocationRepository {
    suspend fun searchLocations(
        query: String,
        currentLocationLatLong: LatLong? = null
    ): NetworkResponse<List<GeolocationSearchResultDto>, ErrorResponse>
}
