/*
 * Applies each emitted bottom-sheet type to the layout: it shows the matching sheet container,
 * then runs the fragment's transition, peek-height and map-padding updates, and finally records
 * the value as the previous type.
 */
package com.melvilor.ui.locations

import androidx.core.view.isVisible
import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveBottomSheetTypeCollector(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) : FlowCollector<LocationsUiState.BottomSheetType> {

  override suspend fun emit(value: LocationsUiState.BottomSheetType) {
    val isLocationDetailsSheetVisible =
      value is LocationsUiState.BottomSheetType.LocationDetails

    // Dismiss the select-location warning once the Location Details sheet is shown.
    if (isLocationDetailsSheetVisible) fragment.selectLocationWarningSnackbar?.dismiss()

    with(binding) {
      // Any type other than LocationsList or LocationDetails hides all three containers.
      listBottomSheetContainer.isVisible =
        value is LocationsUiState.BottomSheetType.LocationsList
      detailsBottomSheetContainer.isVisible = isLocationDetailsSheetVisible
      selectLocationContainer.isVisible = isLocationDetailsSheetVisible
    }

    // This runs before previousBottomSheetType is overwritten below, so the transition receives
    // both the old and the new type.
    fragment.handleBottomSheetTypeTransition(binding,
      fragment.locationsViewModel.previousBottomSheetType, value)
    fragment.updateBottomSheetPeekHeight(binding, value)
    fragment.updateMapPaddingBehavior(binding, value)

    // This is stored last so the next emission compares against this value.
    fragment.locationsViewModel.previousBottomSheetType = value
  }
}
