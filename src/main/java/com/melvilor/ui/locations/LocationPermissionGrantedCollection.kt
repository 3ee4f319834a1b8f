/*
 * Suspends while collecting the view model's location-permission flag, passing each value to a
 * LocationPermissionGrantedCollector, which needs only the binding.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal class LocationPermissionGrantedCollection(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment.locationsViewModel) {
    isLocationPermissionGranted.collect(LocationPermissionGrantedCollector(binding))
  }
}
