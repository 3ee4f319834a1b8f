/*
 * Maps both restaurant lookups onto the single getRestaurants service call, splitting each LatLong
 * into separate latitude and longitude arguments.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.models.LatLong
import com.melvilor.network.RestaurantApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RestaurantsListDto
import javax.inject.Inject

class RestaurantRepositoryImpl @Inject constructor(private val restaurantApiService: RestaurantApiService) :
    RestaurantRepository {
    override suspend fun getNearbyRestaurants(
        searchLatLong: LatLong,
        userLatLong: LatLong?,
        radius: Double?,
        limit: Int?,
    ): NetworkResponse<RestaurantsListDto, ErrorResponse> {
        // A null user position sends null for both coordinates, and a null radius or limit is
        // passed through as null.
        return restaurantApiService.getRestaurants(
            searchLat = searchLatLong.latitude,
            searchLong = searchLatLong.longitude,
            userLat = userLatLong?.latitude,
            userLong = userLatLong?.longitude,
            radius = radius,
            limit = limit,
        )
    }

    override suspend fun getRestaurantsByIds(
        restaurantIds: List<String>,
        userLatLong: LatLong?,
    ): NetworkResponse<RestaurantsListDto, ErrorResponse> {
        // Only the ids and the user position are passed. The search point, radius and limit take
        // the service method's own parameter defaults.
        return restaurantApiService.getRestaurants(
            userLat = userLatLong?.latitude,
            userLong = userLatLong?.longitude,
            restaurantIds = restaurantIds,
        )
    }
}
