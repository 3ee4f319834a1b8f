/*
 * Gives this screen the app-wide action to the welcome screen by delegating to
 * MainNavGraphDirections; nothing can construct the class.
 */
package com.melvilor.ui.scan.about

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

public class AboutScanFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
