/*
 * Serializable wrapper for a restaurant list, which may be null rather than empty.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RestaurantsListDto(
    val restaurants: List<RestaurantDto>?
) {

}
