/*
 * Declares one restaurant search in which every filter is an optional query parameter.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RestaurantsListDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [Retrofit] definition of the restaurant API.
 */
interface RestaurantApiService {

    /**
     * Null arguments are left out of the URL. restaurantIds adds one restaurantIds parameter for
     * each element, so an empty list adds none.
     */
    @GET("v2/restaurants")
    suspend fun getRestaurants(
        @Query("searchLat") searchLat: Double? = null,
        @Query("searchLong") searchLong: Double? = null,
        @Query("userLat") userLat: Double? = null,
        @Query("userLong") userLong: Double? = null,
        @Query("radius") radius: Double? = null,
        @Query("limit") limit: Int? = null,
        @Query("restaurantIds") restaurantIds: List<String>? = null,
    ): NetworkResponse<RestaurantsListDto, ErrorResponse>
}
