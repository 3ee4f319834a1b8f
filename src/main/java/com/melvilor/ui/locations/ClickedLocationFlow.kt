/*
 * Feeds the view model's clicked-location stream into a collector bound to this fragment and
 * binding.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal suspend fun collectClickedLocation(
    fragment: LocationsFragment,
    binding: FragmentLocationsBinding,
) {
    fragment.locationsViewModel.clickedLocation.collect(ClickedLocationCollector(fragment, binding))
}
