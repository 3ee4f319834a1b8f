/*
 * Builds a serializable snapshot of a chosen restaurant location from either a UI card model or a
 * network restaurant object. Both factories reject a missing menu ID by logging an error through
 * Timber and returning null, so callers must handle null. The formatted address holds two lines
 * joined by a newline only when both address lines are non-blank; otherwise it is null.
 */
package com.melvilor.data.models

import com.melvilor.network.models.RestaurantDto
import com.melvilor.ui.locations.LocationCardUiModel
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
data class SelectedLocation(
    val restaurantId: String,
    val storeName: String,
    val menuId: String,
    val restaurantCode: String?,
    val merchantId: String,
    val storeAddressFirst: String?,
    val storeAddressSecond: String?,
    val storeCity: String?,
    val storeState: String?,
) {

    // Serialized, but not part of equals/hashCode/toString/copy
    val formattedStoreAddress: String? = if (storeAddressFirst.isNullOrBlank() || storeAddressSecond.isNullOrBlank()) null else "$storeAddressFirst\n$storeAddressSecond"

    companion object {
        /**
         * A null store name becomes an empty string, while the other nullable fields are copied as
         * they are.
         */
        fun fromLocationCardUiModel(location: LocationCardUiModel): SelectedLocation? {
            if (location.menuId == null) {
                // The error is logged rather than thrown, so callers only see a null result.
                Timber.e(IllegalStateException("Menu ID cannot be null for a selected location"))
                return null
            }
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return SelectedLocation(
                location.id,
                location.storeName ?: "",
                location.menuId,
                location.restaurantCode,
                location.merchantId,
                location.storeAddressFirst,
                location.storeAddressSecond,
                location.storeCity,
                location.storeState
            )
        }

        fun fromRestaurantDto(restaurant: RestaurantDto): SelectedLocation? {
            if (restaurant.menuId == null) {
                Timber.e(IllegalStateException("Menu ID cannot be null for a selected location"))
                return null
            }
            // City and state come from the nested address object, while the two address lines come
            // from top-level fields.
            return SelectedLocation(
                restaurant.id,
                restaurant.name,
                restaurant.menuId,
                restaurant.restaurantCode,
                restaurant.merchantId,
                restaurant.address1,
                restaurant.address2,
                restaurant.address.city,
                restaurant.address.stateAbbreviation
            )
        }
    }

}
