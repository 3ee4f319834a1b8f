/*
 * Gives this screen its one navigation action, which goes to the welcome screen and pops the main
 * graph, by delegating to the main graph's directions.
 */
package com.melvilor.ui.rewardsoriginal

import androidx.navigation.NavDirections

import com.melvilor.MainNavGraphDirections

class OriginalDetailsAndBenefitsFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
