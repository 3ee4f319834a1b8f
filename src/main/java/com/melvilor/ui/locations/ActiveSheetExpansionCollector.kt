/*
 * Converts each emitted sheet expansion into a bottom-sheet behavior state and applies it to
 * whichever sheet view the binding currently reports.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveSheetExpansionCollector(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) : FlowCollector<LocationsSheetExpansion> {

  override suspend fun emit(value: LocationsSheetExpansion) {
    fragment.applyBottomSheetStateChange(with(fragment) { binding.getCurrentBottomSheetView() },
      fragment.toBottomSheetBehaviorState(value))
  }
}
