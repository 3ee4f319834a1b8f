/*
 * Declares one location search call that returns a list of results.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.GeolocationSearchResultDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [Retrofit] definition of the geolocation API.
 */
interface GeolocationApiService {

    /**
     * Coordinates are optional: Retrofit leaves a null lat or long out of the URL, so the search
     * then runs on the query text alone.
     */
    @GET("v2/geolocations")
    suspend fun searchLocations(
        @Query("query") query: String,
        @Query("lat") latitude: Double? = null,
        @Query("long") longitude: Double? = null
    ): NetworkResponse<List<GeolocationSearchResultDto>, ErrorResponse>
}
