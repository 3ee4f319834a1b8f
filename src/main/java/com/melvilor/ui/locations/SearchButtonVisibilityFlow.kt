/*
 * Connects the view model's search-button visibility flag to the collector that toggles the
 * button.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal suspend fun collectSearchButtonVisibility(
    fragment: LocationsFragment,
    binding: FragmentLocationsBinding,
) {
    fragment.locationsViewModel.isSearchButtonVisible.collect(
        SearchButtonVisibilityCollector(binding),
    )
}
