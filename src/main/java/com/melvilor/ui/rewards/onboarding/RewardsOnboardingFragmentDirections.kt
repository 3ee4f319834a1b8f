/*
 * Forwards this fragment's one navigation action to the rewards graph's global welcome action, and
 * the class cannot be instantiated.
 */
package com.melvilor.ui.rewards.onboarding

import androidx.navigation.NavDirections
import com.melvilor.RewardsGraphDirections

class RewardsOnboardingFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
