/*
 * Sets the map's bottom padding, then re-centres the camera on the map's focused location with a
 * zoom chosen by case. If there is no map view or no focused location, the camera stays put.
 */
package com.melvilor.ui.locations

internal suspend fun LocationsFragment.updatePaddingAndCameraPosition(bottomPadding: Int) {
    // Only the bottom padding is set; the other sides keep their defaults
    mapView?.setPadding(bottom = bottomPadding)
    mapView?.currentFocusedLocation?.let { currentFocusedLocation ->
        val isNorthAmericaWithoutPermission =
            currentFocusedLocation == LocationsFragment.NORTH_AMERICA_LAT_LONG &&
                !locationsViewModel.isLocationPermissionGranted.value
        val isCurrentFocusedLocationTheClickedLocation =
            currentFocusedLocation == locationsViewModel.clickedLocation.value?.latLong
        // Cases are checked in order, so the North America default without permission wins even if
        // it also equals the clicked location.
        when {
            // That case uses zoom 1.0 without animation.
            isNorthAmericaWithoutPermission -> {
                moveCameraToLocation(
                    latLong = currentFocusedLocation,
                    zoomLevel = 1.0f,
                    shouldAnimate = false,
                )
            }

            // A focused location that equals the clicked one gets the closest zoom, 14.0.
            isCurrentFocusedLocationTheClickedLocation -> {
                moveCameraToLocation(
                    latLong = currentFocusedLocation,
                    zoomLevel = 14.0f,
                )
            }

            else -> {
                // Any other focused location gets zoom 9.0.
                moveCameraToLocation(
                    latLong = currentFocusedLocation,
                    zoomLevel = 9.0f,
                )
            }
        }
    }
}
