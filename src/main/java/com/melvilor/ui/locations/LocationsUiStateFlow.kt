/*
 * Routes the view model's UI state stream into a collector that handles loading visibility and the
 * argument handoff.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal suspend fun collectLocationsUiState(
    fragment: LocationsFragment,
    binding: FragmentLocationsBinding,
) {
    fragment.locationsViewModel.locationsUiState.collect(
        LocationsUiStateCollector(binding, fragment),
    )
}
