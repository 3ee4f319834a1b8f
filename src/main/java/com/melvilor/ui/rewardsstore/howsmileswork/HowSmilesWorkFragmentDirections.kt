/*
 * Delegates the graph-wide welcome action to MainNavGraphDirections; the private constructor
 * allows no instances.
 */
package com.melvilor.ui.rewardsstore.howsmileswork

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class HowSmilesWorkFragmentDirections private constructor() {
  companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
