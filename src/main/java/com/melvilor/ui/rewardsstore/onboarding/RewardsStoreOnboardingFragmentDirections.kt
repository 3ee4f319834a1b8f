/*
 * Exposes the rewards store graph's global action to the welcome screen as this fragment's
 * directions, by delegating to RewardsStoreGraphDirections.
 */
package com.melvilor.ui.rewardsstore.onboarding

import androidx.navigation.NavDirections
import com.melvilor.RewardsStoreGraphDirections

class RewardsStoreOnboardingFragmentDirections private constructor() {
    companion object {

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            RewardsStoreGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}
