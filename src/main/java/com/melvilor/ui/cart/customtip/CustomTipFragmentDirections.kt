/*
 * Forwards the only direction, a global action to the welcome screen, to the navigation graph's
 * shared directions.
 */
package com.melvilor.ui.cart.customtip

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class CustomTipFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
}
}
