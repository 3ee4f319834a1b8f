/*
 * Lists what the locations screen can show: a request error, loading of a given kind, or nearby
 * and favorite cards; BottomSheetType names the two sheet contents.
 */
package com.melvilor.ui.locations

sealed class LocationsUiState {

  object RequestError : LocationsUiState()

  data class Loading(val loadingType: LoadingType) : LocationsUiState()

  data class Success(
    val nearbyLocationCards: List<LocationCardUiModel>,
    val favoriteLocationCards: List<LocationCardUiModel>,
  ) : LocationsUiState()

  sealed class BottomSheetType {

    object LocationsList : BottomSheetType()

    object LocationDetails : BottomSheetType()

    companion object {
      val allTypes = listOf(LocationsList, LocationDetails)
    }
  }
}
