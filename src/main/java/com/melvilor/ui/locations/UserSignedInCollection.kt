/*
 * Suspends while collecting the view model's signed-in state, passing each value to a
 * UserSignedInCollector.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

internal class UserSignedInCollection(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) {
  suspend operator fun invoke(): Unit = with(fragment.locationsViewModel) {
    isUserSignedIn.collect(UserSignedInCollector(binding, fragment))
  }
}
