/*
 * Yields the fragment's arguments bundle, or throws IllegalStateException naming the fragment when
 * it has no arguments.
 */
package com.melvilor.ui.locations

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(
  private val fragment: Fragment,
) : () -> Bundle {
  override fun invoke(): Bundle {
    val bundle = fragment.arguments
    return bundle ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
