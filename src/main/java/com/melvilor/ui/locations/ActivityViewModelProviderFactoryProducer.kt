/*
 * Returns the host activity's default view model factory; requireActivity throws
 * IllegalStateException when the fragment is not attached to an activity.
 */
package com.melvilor.ui.locations

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
