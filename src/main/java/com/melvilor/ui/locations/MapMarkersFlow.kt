/*
 * Collects marker lists from the view model and passes each whole list to the fragment's map view
 * for display.
 */
package com.melvilor.ui.locations

import com.melvilor.map.MapManager

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectMapMarkers(fragment: LocationsFragment) {
    fragment.locationsViewModel.mapMarkers.collect(MapMarkersCollector(fragment))
}

internal class MapMarkersCollector(
    private val fragment: LocationsFragment,
) : FlowCollector<List<MapManager.MapView.MarkerUiModel>> {
    override suspend fun emit(markers: List<MapManager.MapView.MarkerUiModel>) {
        // Emissions that arrive while the map view is null are dropped.
        fragment.mapView?.addLocationsMarkers(markers, fragment.requireContext())
    }
}
