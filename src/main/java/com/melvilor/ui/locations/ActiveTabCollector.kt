/*
 * Forwards each emitted tab type, together with the binding, to the fragment's selectTab; no other
 * view work happens here.
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveTabCollector(
  private val fragment: LocationsFragment,
  private val binding: FragmentLocationsBinding,
) : FlowCollector<LocationTabType> {

  override suspend fun emit(value: LocationTabType) = fragment.selectTab(binding, value)
}
