/*
 * Merges loaded favorite and nearby card lists into the locations UI state.
 */
package com.melvilor.ui.locations

internal fun combineLocationsUiState(
    state: LocationsUiState,
    favorites: List<LocationCardUiModel>?,
    nearby: List<LocationCardUiModel>?,
): LocationsUiState {
    // If either list is still null, the incoming state is kept unchanged.
    return if (favorites != null && nearby != null) {
        LocationsUiState.Success(nearby, favorites)
    } else {
        state
    }
}
