/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.melvilor.ui.locations

import androidx.fragment.app.Fragment

class SelfFragmentProducer(
  private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
