/*
 * Supplies view model creation extras from the caller's producer, or from the host activity's
 * defaults when that producer is absent or returns null.
 */
package com.melvilor.ui.locations

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
