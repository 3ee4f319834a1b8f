/*
 * Suspends while collecting the view model's active bottom-sheet type, passing each value to an
 * ActiveBottomSheetTypeCollector.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal class ActiveBottomSheetTypeCollection(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment.locationsViewModel) {
    activeBottomSheetType.collect(ActiveBottomSheetTypeCollector(fragment, binding))
  }
}
