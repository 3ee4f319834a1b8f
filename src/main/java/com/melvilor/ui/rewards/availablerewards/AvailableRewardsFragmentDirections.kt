/*
 * Builds the NavDirections objects for the navigations the available-rewards screen can start, so
 * callers get an action id plus an argument Bundle without handling Bundle keys. The argument-free
 * actions return ActionOnlyNavDirections. The reward-details action uses a private data class that
 * builds its Bundle whenever its arguments are read. The global actions forward to
 * RewardsGraphDirections with the same parameters and defaults. No state is shared between calls,
 * so the factories can be called in any order.
 */
package com.melvilor.ui.rewards.availablerewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsGraphDirections
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers only use the companion
 * factories.
 */
class AvailableRewardsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same four values are equal, which keeps equality of
     * NavDirections value-based.
     */
    private data class ToRewardDetailsFragment(
        val isChallenge: Boolean,
        val originScreen: AnalyticsScreen,
        val rewardId: String? = null,
        val campaignId: Int? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toRewardDetailsFragment

        /**
         * A fresh Bundle is built on every read, so changing the returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null rewardId is still written under the key as a null value, so the key is
                // present either way.
                result.putString("rewardId", this.rewardId)
                // Int::class.java is the primitive int type, which is not Parcelable. The next
                // branch tests the boxed java.lang.Integer, which is Serializable, so campaignId
                // is stored with putSerializable, including when it is null.
                if (Parcelable::class.java.isAssignableFrom(Int::class.java)) {
                    result.putParcelable("campaignId", this.campaignId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                    result.putSerializable("campaignId", this.campaignId as Serializable?)
                }
                result.putBoolean("isChallenge", this.isChallenge)
                // The branch is chosen from the declared type of AnalyticsScreen. A Java enum is
                // Serializable, so an enum takes the putSerializable path.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    result.putParcelable("originScreen", this.originScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    result.putSerializable("originScreen", this.originScreen as Serializable)
                } else {
                    // If AnalyticsScreen is neither Parcelable nor Serializable, this exception is
                    // thrown when arguments is read, not when the directions object is created.
                    throw UnsupportedOperationException("${AnalyticsScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
         */
        fun toRewardsOnboardingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toRewardsOnboardingFragment)

        /**
         * Only isChallenge and originScreen are required. For example,
         * toRewardDetailsFragment(false, screen) leaves rewardId and campaignId null.
         */
        fun toRewardDetailsFragment(
            isChallenge: Boolean,
            originScreen: AnalyticsScreen,
            rewardId: String? = null,
            campaignId: Int? = null
        ): NavDirections = ToRewardDetailsFragment(
            isChallenge = isChallenge,
            originScreen = originScreen,
            rewardId = rewardId,
            campaignId = campaignId
        )

        fun toMissingSmilesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

        fun toAddPromoCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

        fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanFragment)

        fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

        /**
         * The global actions delegate to RewardsGraphDirections, so this fragment can trigger
         * graph-level actions through its own directions class.
         */
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
            RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * All arguments are optional. By default it navigates back after the location step and
         * shows no menu toast.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
        ): NavDirections = RewardsGraphDirections.globalToLocationsFragment(
            productDetailsFetchArgs = productDetailsFetchArgs,
            menuCategoryDetailsFetchArgs = menuCategoryDetailsFetchArgs,
            shouldNavigateBackAfterLocations = shouldNavigateBackAfterLocations,
            shouldShowMenuToastMessage = shouldShowMenuToastMessage,
            locationChanged = locationChanged,
            locationSelectionOrigin = locationSelectionOrigin
        )

        fun globalToOrderFragment(): NavDirections =
            RewardsGraphDirections.globalToOrderFragment()

        /**
         * Unlike the product-details action, the fetch arguments are required here and cannot be
         * null.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections = RewardsGraphDirections.globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs = menuCategoryDetailFetchArgs,
            fromHomeFragment = fromHomeFragment
        )

        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections = RewardsGraphDirections.globalToProductDetailsFragment(
            productDetailsFetchArgs = productDetailsFetchArgs,
            cartItemId = cartItemId,
            fromHomeFragment = fromHomeFragment
        )
    }
}
