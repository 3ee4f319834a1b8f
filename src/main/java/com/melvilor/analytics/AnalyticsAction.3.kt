package com.melvilor.analytics

import com.melvilor.network.models.RestaurantAmenity

sealed class AnalyticsAction {

    // Location events: a location was selected, searched for or called.
    sealed class Location {

        /**
         * Only the selection method and favorite flag are required. Every other location detail is
         * nullable, so the event can be built from a partially loaded location.
         */
        data class SelectedLocation(
            val hostScreen: AnalyticsScreen,
            val restaurantCode: String?,
            val locationName: String?,
            val locationAddress1: String?,
            val locationAddress2: String?,
            val locationCity: String?,
            val locationState: String?,
            val locationAmenities: List<RestaurantAmenity>?,
            val locationDistance: Double?,
            val locationAscendingDistanceIndex: Int?,
            val locationSelectionMethod: String,
            val isFavorite: Boolean,
        ) : Location()

        /**
         * The result count and search method are always required, while the term and nearest
         * distance may be null.
         */
        data class SearchedLocation(
            val hostScreen: AnalyticsScreen,
            val numberOfResults: Int,
            val searchMethod: String,
            val nearestLocationDistance: Double?,
            val searchTerm: String?,
        ) : Location()

        /**
         * Carries the same location fields as SelectedLocation, minus the distance index and
         * selection method.
         */
        data class CalledLocation(
            val hostScreen: AnalyticsScreen,
            val restaurantCode: String?,
            val locationName: String?,
            val locationAddress1: String?,
            val locationAddress2: String?,
            val locationCity: String?,
            val locationState: String?,
            val locationAmenities: List<RestaurantAmenity>?,
            val locationDistance: Double?,
            val isFavorite: Boolean,
        ) : Location()
    }
}
