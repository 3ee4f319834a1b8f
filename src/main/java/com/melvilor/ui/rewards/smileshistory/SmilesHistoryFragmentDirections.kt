/*
 * Builds the NavDirections available from the smiles history screen. Two local actions carry only
 * an action id, and the global actions forward their arguments unchanged to
 * RewardsGraphDirections. The private constructor leaves the companion functions as the only way
 * to reach these builders.
 */
package com.melvilor.ui.rewards.smileshistory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class SmilesHistoryFragmentDirections private constructor() {
    companion object {

        /**
         * An ActionOnlyNavDirections carries just the action id and an empty argument set, so the
         * destination receives no arguments from here.
         */
        fun toRewardsOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.toRewardsOnboardingFragment)

        /**
         * SmilesHistoryFragment uses this action for its forgot-to-scan callback.
         */
        fun toMissingSmilesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
            RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * Calling this with no arguments gives null fetch args, a null locationChanged and a null
         * origin, with shouldNavigateBackAfterLocations true and shouldShowMenuToastMessage false.
         * The arguments are passed to RewardsGraphDirections by position, so their order here must
         * match its parameter order.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
        ): NavDirections = RewardsGraphDirections.globalToLocationsFragment(
            productDetailsFetchArgs,
            menuCategoryDetailsFetchArgs,
            shouldNavigateBackAfterLocations,
            shouldShowMenuToastMessage,
            locationChanged,
            locationSelectionOrigin
        )

        fun globalToOrderFragment(): NavDirections = RewardsGraphDirections.globalToOrderFragment()

        /**
         * Unlike the other global actions, this one needs a non-null MenuCategoryDetailFetchArgs.
         * fromHomeFragment defaults to false.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections =
            RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

        /**
         * Every parameter has a default, so a call with no arguments sends null fetch args, a null
         * cartItemId and a false fromHomeFragment.
         */
        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections =
            RewardsGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId, fromHomeFragment)
    }
}
