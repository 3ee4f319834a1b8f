/*
 * Gives this destination the global action to the welcome fragment by delegating to
 * MainNavGraphDirections; the private constructor leaves the companion call as the only entry.
 */
package com.melvilor.ui.elf

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class ElfThemeSelectorFragmentDirections private constructor() {
  companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
