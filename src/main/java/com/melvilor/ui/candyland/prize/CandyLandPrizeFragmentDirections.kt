/*
 * Builds the navigation actions offered from the prize screen: two argument-free actions made from
 * R.id action ids, and a global action delegated to MainNavGraphDirections.
 */
package com.melvilor.ui.candyland.prize

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R

/**
 * The private constructor leaves the companion functions as the only entry, and each call returns
 * a new NavDirections object.
 */
class CandyLandPrizeFragmentDirections private constructor() {
    companion object {
        fun toHomeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toHomeFragment)
        }

        fun toOrderFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toOrderFragment)
        }

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections {
            return MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
        }
    }
}
