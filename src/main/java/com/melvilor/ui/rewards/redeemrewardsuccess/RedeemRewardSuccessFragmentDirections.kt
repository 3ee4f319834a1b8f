/*
 * Supplies the NavDirections used to leave the redeem-reward success screen. Two local actions
 * carry only an action id and no arguments. The remaining global actions forward their parameters
 * unchanged to RewardsGraphDirections. The class holds no state, and callers pass the returned
 * object to a NavController.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class RedeemRewardSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries the action id with an empty arguments bundle.
     */
    fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanFragment)

    fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * The defaults are restated here, so a caller using none of them sends
     * shouldNavigateBackAfterLocations = true and nulls for the rest, whatever
     * RewardsGraphDirections declares.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = RewardsGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = RewardsGraphDirections.globalToOrderFragment()

    /**
     * The fetch args have no default, so callers must always supply them.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = RewardsGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * All three parameters default, so calling with no arguments forwards null, null and false.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = RewardsGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs, cartItemId, fromHomeFragment)
  }
}
