/*
 * Lets the rewards store graph reuse the main graph's global welcome-fragment action.
 */
package com.melvilor

import androidx.navigation.NavDirections

class RewardsStoreGraphDirections private constructor() {
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections = MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}
