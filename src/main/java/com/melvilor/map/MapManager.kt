package com.melvilor.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvilor.models.LatLong
import com.melvilor.network.models.RestaurantDto

/**
 * Interface for MapManager, which can be implemented by different map providers.
 */
interface MapManager {
    /**
     * Builds the provider-specific map view attached to the given fragment.
     */
    fun buildMapView(
        fragment: Fragment?,
    ): MapView?
    /**
     * Provider-neutral map operations. Callers work only through this interface and the LatLong
     * and MarkerUiModel types.
     */
    interface MapView {
        suspend fun enableMyCurrentLocation(context: Context)

        /**
         * Returns the center coordinates of the map.
         */
        val currentFocusedLocation: LatLong?

        /**
         * Returns the center coordinates of the map.
         */
        suspend fun getCameraPositionLatLong(): LatLong

        /**
         * Sets a listener that gets called when the map is moved by user gestures.
         */
        suspend fun setOnCameraMoveStartedByUserGestureListener(
            context: Context,
            listener: () -> Unit,
        )

        /**
         * Sets optional padding around the map. Default value for each side is 0.
         */
        suspend fun setPadding(
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0,
        )

        /**
         * Adds markers for the provided locations.
         */
        suspend fun addLocationsMarkers(
            uiMarkers: List<MarkerUiModel>,
            context: Context,
        )

        /**
         * Select the marker of the current location.
         */
        suspend fun selectMarkerAtLocationId(
            locationId: String,
            context: Context,
            moveCameraToLocation: Boolean = true,
        )

        /**
         * Adds a callback when clicking on a location marker.
         */
        suspend fun setOnMarkerClickListener(
            context: Context,
            listener: (locationId: String) -> Unit,
        )

        /**
         * Moves the map's camera to the given lat/long coordinates.
         */
        suspend fun moveCamera(
            latLong: LatLong = LatLong(NORTH_AMERICA_LAT, NORTH_AMERICA_LONG),
            zoom: Float = DEFAULT_SEARCH_AREA_ZOOM,
            animationTime: Int = MAP_ANIMATION_TIME,
            shouldAnimate: Boolean = true,
            context: Context,
            isShowingUserLocation: Boolean,
        )

        /**
         * Marker state independent of any map provider. latLong positions the marker, and
         * isSelected marks it as the selected one.
         */
        data class MarkerUiModel(
            val latLong: LatLong,
            val restaurantId: String,
            val isSelected: Boolean,
        ) {
            companion object {
                /**
                 * Markers built from a DTO always start unselected. The DTO supplies only the
                 * position and the id.
                 */
                fun fromRestaurantDto(restaurant: RestaurantDto) =
                    MarkerUiModel(
                        latLong = LatLong(latitude = restaurant.latitude, longitude = restaurant.longitude),
                        restaurantId = restaurant.id,
                        isSelected = false,
                    )
            }
        }
    }

    companion object {
        /**
         * Default animationTime for moveCamera.
         */
        const val MAP_ANIMATION_TIME = 500
        // The center of North America - default position for the map camera.
        const val NORTH_AMERICA_LAT = 64.5260
        const val NORTH_AMERICA_LONG = -100.2551
        /**
         * DEFAULT_SEARCH_AREA_ZOOM is the default zoom for moveCamera. It sits between
         * CONTINENT_ZOOM (1f) and SPECIFIC_LOCATION_ZOOM (14f).
         */
        const val DEFAULT_SEARCH_AREA_ZOOM = 9f
        const val CONTINENT_ZOOM = 1f
        const val SPECIFIC_LOCATION_ZOOM = 14f
    }
}
