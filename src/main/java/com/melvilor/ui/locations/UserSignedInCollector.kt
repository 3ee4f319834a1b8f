/*
 * Reacts to each sign-in state: the favorite button shows only for true. Any non-null state also
 * notifies the view model, resets the map camera, refreshes the map padding and may request
 * location permission.
 */
package com.melvilor.ui.locations

import androidx.core.view.isVisible
import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class UserSignedInCollector(
  private val binding: FragmentLocationsBinding,
  private val fragment: LocationsFragment,
) : FlowCollector<Boolean?> {

  override suspend fun emit(value: Boolean?) {
    with(binding) {
      includeLocationDetailsBottomSheet.locationFavoriteButton.isVisible = value == true
    }
    // A null state hides the favorite button but skips every step below.
    if (value == null) return

    with(fragment.locationsViewModel) {
      userSignInStateChanged()

        fragment.initMapCameraPosition()

        fragment.updateMapPaddingBehavior(binding, activeBottomSheetType.value)

        // Only an explicit false triggers the permission request.
        if (isLocationPermissionGranted.value == false) {
            fragment.requestLocationPermission()
      }
    }
  }
}
