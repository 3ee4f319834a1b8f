/*
 * Gives the add-promo-code screen the global welcome action by delegating to
 * MainNavGraphDirections. The private constructor leaves only the companion function.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections

class AddPromoCodeFragmentDirections private constructor() {
  companion object {
    /**
     * @see [MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph]
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
