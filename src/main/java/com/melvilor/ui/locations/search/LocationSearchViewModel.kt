/*
 * Runs location searches for the search screen and exposes their outcome as a StateFlow of
 * LocationSearchUiState. onLocationSearch gets the current device location, searches the
 * geolocation repository with it and moves the state from Loading to Success or Error.
 * onEndIconClick clears the results, and onSearchResultClick turns a tapped row into a
 * LocationSearchResult on a second StateFlow. The last successful term is kept so that a clicked
 * result carries the term that produced it.
 */
package com.melvilor.ui.locations.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.location.CurrentLocationRepository
import com.melvilor.location.GeolocationRepository
import com.melvilor.ui.locations.models.LocationSearchResult
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    private val geolocationRepository: GeolocationRepository,
    private val currentLocationRepository: CurrentLocationRepository,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {
    /**
     * Set only on a Success response, so a later failed search leaves the earlier term in place.
     */
    private var lastSuccessfulSearchTerm: String? = null

    private val _uiState =
        MutableStateFlow<LocationSearchUiState>(LocationSearchUiState.Success(listOf(), false))
    val uiState: StateFlow<LocationSearchUiState> = _uiState.asStateFlow()

    private val _clickedSearchResult = MutableStateFlow<LocationSearchResult?>(null)
    val clickedSearchResult: StateFlow<LocationSearchResult?> = _clickedSearchResult.asStateFlow()

    fun onLocationSearch(searchTerm: String) {
        // Blank or whitespace-only terms start no request and leave the state unchanged.
        if (searchTerm.isBlank()) return

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = LocationSearchUiState.Loading
            val currentLocationLatLong = currentLocationRepository.getCurrentLocation()
            val response = geolocationRepository.searchLocations(searchTerm, currentLocationLatLong)

            when (response) {
                is NetworkResponse.Success -> {
                    lastSuccessfulSearchTerm = searchTerm
                    val uiModels = response.body.map { dto ->
                        LocationSearchResultUiModel.fromGeolocationSearchResultDto(dto)
                    }
                    // searchTerm already passed the isBlank check, so it is non-empty and
                    // hasSearched is true here.
                    _uiState.value = LocationSearchUiState.Success(uiModels, searchTerm.isNotEmpty())
                }
                is NetworkResponse.Error -> {
                    _uiState.value = LocationSearchUiState.Error
                    Timber.e(response.error, "Location Search Error")
                }
            }
        }
    }

    fun onEndIconClick() {
        // An Error state stays on screen when the end icon is tapped; any other state is replaced
        // by the empty, not-yet-searched list.
        if (_uiState.value is LocationSearchUiState.Error) return
        _uiState.value = LocationSearchUiState.Success(listOf(), false)
    }

    fun onSearchResultClick(uiModel: LocationSearchResultUiModel) {
        // Uses the last successful search term, not the current input, and falls back to an empty
        // term when no search has succeeded yet.
        _clickedSearchResult.value = LocationSearchResult(
            uiModel.name,
            uiModel.latLong,
            lastSuccessfulSearchTerm ?: ""
        )
    }
}
