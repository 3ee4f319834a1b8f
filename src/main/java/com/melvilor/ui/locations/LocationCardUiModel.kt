/*
 * Holds what a restaurant location card shows, and builds it from a network restaurant record
 * through one factory. The factory copies the identity, address, phone and menu fields and works
 * out the hours of the week. It works out distance only when a user location is given. Each card
 * starts unfavorited.
 */
package com.melvilor.ui.locations

import com.melvilor.models.LatLong
import com.melvilor.network.models.RestaurantAmenity
import com.melvilor.network.models.RestaurantDto
import com.melvilor.utils.milesDistanceTo
import com.melvilor.utils.toHoursOfWeekUiModel
import kotlinx.serialization.Serializable

/**
 * isFavorited is the only var, so it can change after the card is built while every other field
 * stays fixed.
 */
@Serializable
data class LocationCardUiModel(
    val id: String,
    val restaurantCode: String?,
    val merchantId: String,
    val storeName: String?,
    val storeAddressFirst: String?,
    val storeAddressSecond: String?,
    val storeCity: String?,
    val storeState: String?,
    val storeDistance: Double?,
    var isFavorited: Boolean = false,
    val amenities: List<RestaurantAmenity>?,
    val phone: String?,
    val latLong: LatLong,
    val hoursOfWeekUiModels: List<HoursOfWeekUiModel>,
    val menuId: String?,
    val isCurrentlySelected: Boolean,
) {

    companion object {

        /**
         * storeDistance is in miles from userLocation to the restaurant's coordinates, and null
         * when userLocation is null. Amenities become null, not an empty list, once UNKNOWN
         * entries are removed: for example, [UNKNOWN] yields null.
         */
        fun fromRestaurantDto(
            restaurant: RestaurantDto,
            userLocation: LatLong?,
            isCurrentlySelected: Boolean
        ): LocationCardUiModel = LocationCardUiModel(
            latLong = LatLong(restaurant.latitude, restaurant.longitude),
            id = restaurant.id,
            restaurantCode = restaurant.restaurantCode,
            merchantId = restaurant.merchantId,
            storeName = restaurant.name,
            storeAddressFirst = restaurant.address1,
            storeAddressSecond = restaurant.address2,
            storeCity = restaurant.address.city,
            storeState = restaurant.address.stateAbbreviation,
            storeDistance = if (userLocation != null) userLocation.milesDistanceTo(
                LatLong(
                    restaurant.latitude, restaurant.longitude
                )
            ) else null,
            // Filter out UNKNOWN from amenities list
            amenities = restaurant.amenities.filterNot { it == RestaurantAmenity.UNKNOWN }
                .ifEmpty { null },
            phone = restaurant.telephone,

            isFavorited = false,

            hoursOfWeekUiModels = restaurant.toHoursOfWeekUiModel(),
            menuId = restaurant.menuId,
            isCurrentlySelected = isCurrentlySelected,
        )
    }
}
