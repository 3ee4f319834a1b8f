/*
 * Collects the view model's location-saved flag and triggers the fragment's post-save navigation
 * for each true value.
 */
package com.melvilor.ui.locations

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectLocationSaved(fragment: LocationsFragment) {
    fragment.locationsViewModel.locationSaved.collect(LocationSavedCollector(fragment))
}

internal class LocationSavedCollector(
    private val fragment: LocationsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False emissions are ignored.
        if (value) {
            fragment.handleLocationsSavedNavigation()
        }
    }
}
