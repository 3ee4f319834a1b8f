/*
 * Enables the map's current-location display; does nothing when mapView is null.
 */
package com.melvilor.ui.locations

internal suspend fun enableMapCurrentLocation(fragment: LocationsFragment) {
  fragment.mapView?.enableMyCurrentLocation(fragment.requireContext())
}
