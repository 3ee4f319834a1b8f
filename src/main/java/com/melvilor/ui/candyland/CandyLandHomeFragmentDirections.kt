/*
 * Builds NavDirections for the actions that leave the candy land home destination. The wheel-spin
 * action carries the spin count as an Int argument, and the order action carries none. The global
 * welcome action delegates to MainNavGraphDirections.
 */
package com.melvilor.ui.candyland

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R

class CandyLandHomeFragmentDirections private constructor() {
  private data class ToCandyLandWheelSpinFragment(
    public val spinsAvailable: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCandyLandWheelSpinFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // This key must match the argument name that the wheel-spin destination reads, or the
            // count is lost.
            result.putInt("spinsAvailable", this.spinsAvailable)
            return result
        }
  }

  public companion object {
    public fun toCandyLandWheelSpinFragment(spinsAvailable: Int): NavDirections =
        ToCandyLandWheelSpinFragment(spinsAvailable)

    public fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }
}
