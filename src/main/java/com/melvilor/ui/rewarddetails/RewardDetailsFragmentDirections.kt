/*
 * Gives the reward details screen the global navigation actions of the main graph. Each method
 * passes its arguments unchanged to the same-named method of MainNavGraphDirections and returns
 * the NavDirections it builds. The private constructor leaves the companion functions as the only
 * way in.
 */
package com.melvilor.ui.rewarddetails

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class RewardDetailsFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every parameter is optional. A call with no arguments sends nulls for the fetch args,
     * locationChanged and origin, with shouldNavigateBackAfterLocations true and
     * shouldShowMenuToastMessage false.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    /**
     * menuCategoryDetailFetchArgs has no default and must be given, while fromHomeFragment
     * defaults to false.
     */
    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs, fromHomeFragment:
        Boolean = false): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * All three parameters are optional, so a call with no arguments forwards two nulls and false.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
