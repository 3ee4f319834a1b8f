/*
 * Forwards location searches to GeolocationApiService and returns its response unchanged.
 * Surrounding whitespace is trimmed from the query. The optional current location is split into
 * latitude and longitude, which are both null when no location is given.
 */
package com.melvilor.location

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.models.LatLong
import com.melvilor.network.GeolocationApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.GeolocationSearchResultDto
import javax.inject.Inject

class GeolocationRepositoryImpl @Inject constructor(
    private val geolocationApiService: GeolocationApiService
) : GeolocationRepository {
    override suspend fun searchLocations(
        query: String,
        currentLocationLatLong: LatLong?
    ): NetworkResponse<List<GeolocationSearchResultDto>, ErrorResponse> {
        return geolocationApiService.searchLocations(
            query.trim(),
            currentLocationLatLong?.latitude,
            currentLocationLatLong?.longitude
        )
    }
}
