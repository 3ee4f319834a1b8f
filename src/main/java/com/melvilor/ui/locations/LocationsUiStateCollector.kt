/*
 * Mirrors UI state onto the loading indicator and, on a Success state the fragment has not yet
 * handled, hands any navigation-argument location id to the view model.
 */
package com.melvilor.ui.locations

import android.view.View

import com.melvilor.databinding.FragmentLocationsBinding

import kotlinx.coroutines.flow.FlowCollector

internal class LocationsUiStateCollector(
    private val binding: FragmentLocationsBinding,
    private val fragment: LocationsFragment,
) : FlowCollector<LocationsUiState?> {
    override suspend fun emit(state: LocationsUiState?) {
        // Only default-type loading shows the indicator; other loading types and null hide it.
        val isLoading = state == LocationsUiState.Loading(LoadingType.DEFAULT)
        binding.loadingIndicator.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        val locationId = fragment.args.locationChanged?.locationId

        if (state is LocationsUiState.Success &&
            !fragment.hasHandledOrderFragmentTransition &&
            locationId != null
        ) {
            fragment.locationsViewModel.handleFromOrderFragment(locationId)
            // Keeps later Success emissions from repeating the handoff.
            fragment.hasHandledOrderFragmentTransition = true
        }
    }
}
