/*
 * Passes a clicked search result to the view model first, then re-initialises the map camera
 * position.
 */
package com.melvilor.ui.locations

import com.melvilor.ui.locations.models.LocationSearchResult

internal suspend fun handleSearchResultClick(fragment: LocationsFragment, result: LocationSearchResult) {
  fragment.locationsViewModel.handleLocationSearchResultClick(result)
  fragment.initMapCameraPosition()
}
