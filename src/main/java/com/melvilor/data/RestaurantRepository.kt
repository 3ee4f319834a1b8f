/*
 * Contract for restaurant lookups, either around a search point or by explicit ids. The user's
 * position, radius and limit are optional and default to null.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.models.LatLong
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RestaurantsListDto

interface RestaurantRepository {
    suspend fun getNearbyRestaurants(
        searchLatLong: LatLong,
        userLatLong: LatLong? = null,
        radius: Double? = null,
        limit: Int? = null,
    ): NetworkResponse<RestaurantsListDto, ErrorResponse>

    suspend fun getRestaurantsByIds(
        restaurantIds: List<String>,
        userLatLong: LatLong? = null,
    ): NetworkResponse<RestaurantsListDto, ErrorResponse>
}
