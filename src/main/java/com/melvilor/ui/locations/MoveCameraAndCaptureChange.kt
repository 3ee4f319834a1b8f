/*
 * Moves the map camera to a position and zoom, then records that position in the view model. The
 * user-location flag is true only when the target equals userLatLong by ==, so a null userLatLong
 * always gives false.
 */
package com.melvilor.ui.locations

import com.melvilor.map.MapManager
import com.melvilor.models.LatLong

internal suspend fun moveCameraAndCaptureChange(
    view: MapManager.MapView,
    newPosition: LatLong,
    mapZoomFactor: Float,
    animate: Boolean,
    fragment: LocationsFragment,
    userLatLong: LatLong?,
) {
  // Animation duration is left at its default
  view.moveCamera(
      newPosition,
      mapZoomFactor,
      shouldAnimate = animate,
      context = fragment.requireContext(),
      isShowingUserLocation = (newPosition == userLatLong),
  )
  fragment.locationsViewModel.captureCameraMovementChange(newPosition)
}
