/*
 * Forwards a permission result to the view model, then moves the camera to the user's location if
 * one is known afterwards.
 */
package com.melvilor.ui.locations

internal suspend fun handlePermissionRequest(fragment: LocationsFragment, isGranted: Boolean) {
  fragment.locationsViewModel.handlePermissionRequestResult(isGranted)
  fragment.locationsViewModel.userLocation.value?.let { userLatLong ->
    fragment.moveCameraToLocation(userLatLong)
  }
}
