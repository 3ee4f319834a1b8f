/*
 * Refreshes the details panel and selects the matching map marker for each clicked location the
 * view model emits; null emissions do nothing.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

import kotlinx.coroutines.flow.FlowCollector

internal class ClickedLocationCollector(
    private val fragment: LocationsFragment,
    private val binding: FragmentLocationsBinding,
) : FlowCollector<LocationCardUiModel?> {
    override suspend fun emit(clickedLocation: LocationCardUiModel?) {
        clickedLocation?.let { location ->
            fragment.updateLocationDetails(binding, location)

            // Skipped when no map view exists; the camera-move flag is read at each emission.
            fragment.mapView?.selectMarkerAtLocationId(
                location.id,
                fragment.requireContext(),
                fragment.locationsViewModel.moveCameraToClickedLocation.value,
            )
        }
    }
}
