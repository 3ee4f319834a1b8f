/*
 * Builds navigation directions for each destination reachable from the available rewards screen.
 * Most destinations need only an action id, so they get argument-free directions. Reward details
 * carries its arguments in a private data class that writes them into a Bundle when its arguments
 * are read. The welcome action is delegated to the rewards store graph's own directions.
 */
package com.melvilor.ui.rewardsstore.availablerewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsStoreGraphDirections
import com.melvilor.analytics.AnalyticsScreen

/**
 * The constructor is private, so callers use only the companion functions.
 */
class AvailableRewardsFragmentDirections private constructor() {
  companion object {
    public fun toRewardsStoreOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toRewardsStoreOnboardingFragment)

    public fun toRewardDetailsFragment(
      rewardId: String,
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
    ): NavDirections = ToRewardDetailsFragment(rewardId, isChallenge, originScreen)

    public fun toMissingSmilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

    public fun toAddPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

    public fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanFragment)

    public fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    /**
     * Reuses the graph-level global action instead of defining a separate action for this screen.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsStoreGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
  }

  /**
   * As a data class, two instances with the same reward id, flag and origin screen are equal.
   */
  private data class ToRewardDetailsFragment(
    public val rewardId: String,
    public val isChallenge: Boolean,
    public val originScreen: AnalyticsScreen,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRewardDetailsFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("rewardId", this.rewardId)
        result.putBoolean("isChallenge", this.isChallenge)
        // Parcelable is checked before Serializable. An enum AnalyticsScreen that is not
        // Parcelable is Serializable through java.lang.Enum, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putParcelable("originScreen", this.originScreen as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putSerializable("originScreen", this.originScreen as java.io.Serializable)
        } else {
          // This is thrown only when the arguments are read, not when the directions object is
          // created.
          throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
