/*
 * Builds navigation directions for the actions that leave the rewards store screen. Actions
 * without arguments become ActionOnlyNavDirections holding only an action id. The two actions that
 * carry data use private data classes, whose arguments getter packs each field into a Bundle under
 * its parameter name. Callers reach all of these only through the companion's factory functions,
 * and the global welcome action is handed to the graph-level directions.
 */
package com.melvilor.ui.rewardsstore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsStoreGraphDirections
import com.melvilor.analytics.AnalyticsScreen
import java.io.Serializable

public class RewardsStoreFragmentDirections private constructor() {
    /**
     * Carries the campaign id to the redeemable reward detail destination. As a data class, two
     * instances with the same id compare equal.
     */
    private data class ToRedeemableRewardDetailFragment(
        public val storeItemCampaignId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.toRedeemableRewardDetailFragment

        /**
         * A fresh Bundle is built on every read, so changes to a returned Bundle do not reach
         * later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storeItemCampaignId", this.storeItemCampaignId)
                return result
            }
    }

    private data class ToRewardDetailsFragment(
        public val rewardId: String,
        public val isChallenge: Boolean,
        public val originScreen: AnalyticsScreen,
    ) : NavDirections {
        public override val actionId: Int = R.id.toRewardDetailsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rewardId", this.rewardId)
                result.putBoolean("isChallenge", this.isChallenge)
                // The check is made on the AnalyticsScreen class, not on the value. If the class
                // is Parcelable, the value is stored with putParcelable; otherwise, if it is
                // Serializable, it is stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    result.putParcelable("originScreen", this.originScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    result.putSerializable("originScreen", this.originScreen as Serializable)
                } else {
                    // Reached only when AnalyticsScreen is neither Parcelable nor Serializable.
                    // The exception is thrown when arguments is read, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Public factories; each returns a NavDirections that a NavController can navigate with.
     */
    public companion object {
        public fun toSmilesHistoryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toSmilesHistoryFragment)

        public fun toAvailableRewardsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toAvailableRewardsFragment)

        public fun toRedeemableRewardDetailFragment(storeItemCampaignId: String): NavDirections =
                ToRedeemableRewardDetailFragment(storeItemCampaignId)

        public fun toAddPromoCodeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

        public fun toRewardsStoreOnboardingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toRewardsStoreOnboardingFragment)

        public fun toScanFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toScanFragment)

        public fun toOrderFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toOrderFragment)

        public fun toRewardDetailsFragment(
            rewardId: String,
            isChallenge: Boolean,
            originScreen: AnalyticsScreen,
        ): NavDirections = ToRewardDetailsFragment(rewardId, isChallenge, originScreen)

        public fun toMissingSmilesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

        /**
         * Hands off to the graph-level directions, so this screen exposes the same global action
         * under its own directions class.
         */
        public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                RewardsStoreGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
    }
}
