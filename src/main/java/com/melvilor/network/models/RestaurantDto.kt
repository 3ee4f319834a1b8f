package com.melvilor.network.models

import com.melvilor.serializers.RestaurantAmenityListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * RestaurantDto is part of the network package and describes restaurant data sent and received
 * over the network.
 */
@Serializable
data class RestaurantDto(
    val address: AddressDto,
    val address1: String?,
    val address2: String?,
    val latitude: Double,
    val longitude: Double,
    @Serializable(with = RestaurantAmenityListSerializer::class)
    val amenities: List<RestaurantAmenity>,
    val distance: Double?,
    val hours: List<HoursOfOperationRange>,
    val id: String,
    @SerialName("code")
    val restaurantCode: String?,
    val merchantId: String,
    val name: String,
    val telephone: String?,
    val menuId: String?,
)
