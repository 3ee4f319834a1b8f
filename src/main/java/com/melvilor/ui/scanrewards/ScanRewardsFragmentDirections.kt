/*
 * Forwards the scan rewards screen's one navigation action to the main graph's global action to
 * the welcome screen.
 */
package com.melvilor.ui.scanrewards

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class ScanRewardsFragmentDirections private constructor() {
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}
