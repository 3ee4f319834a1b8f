/*
 * Shows the request-location-permission button only while the emitted permission flag is false,
 * and hides it once permission is reported granted.
 */
package com.melvilor.ui.locations

import androidx.core.view.isVisible
import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class LocationPermissionGrantedCollector(private val binding: FragmentLocationsBinding) :
  FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    with(binding) {
      requestCurrentLocationPermissionButton.isVisible = !value
    }
  }
}
