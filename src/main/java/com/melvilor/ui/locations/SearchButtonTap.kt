/*
 * Searches at the map camera's current center, then recenters there; does nothing without a map
 * view or position.
 */
package com.melvilor.ui.locations

internal suspend fun handleSearchButtonTap(fragment: LocationsFragment) {
    fragment.mapView?.getCameraPositionLatLong()?.let { latLong ->
        fragment.locationsViewModel.handleSearchButtonClick(latLong)
        fragment.moveCameraToLocation(latLong, 9.0f)
    }
}
