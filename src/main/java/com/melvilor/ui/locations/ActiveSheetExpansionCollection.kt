/*
 * Suspends while collecting the view model's active sheet expansion, passing each value to an
 * ActiveSheetExpansionCollector.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal class ActiveSheetExpansionCollection(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment.locationsViewModel) {
    activeSheetExpansion.collect(ActiveSheetExpansionCollector(fragment, binding))
  }
}
