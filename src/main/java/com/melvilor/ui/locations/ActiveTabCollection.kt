/*
 * Suspends while collecting the view model's active tab, passing each value to an
 * ActiveTabCollector.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal class ActiveTabCollection(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment.locationsViewModel) {
    activeTab.collect(ActiveTabCollector(fragment, binding))
  }
}
