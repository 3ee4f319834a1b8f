/*
 * Screen states for location search: loading, results or error.
 */
package com.melvilor.ui.locations.search

sealed class LocationSearchUiState {
    data object Loading : LocationSearchUiState()
    /**
     * hasSearched is false for the initial and cleared lists.
     */
    data class Success(
        val results: List<LocationSearchResultUiModel>,
        val hasSearched: Boolean
    ) : LocationSearchUiState()

    data object Error : LocationSearchUiState()
}
