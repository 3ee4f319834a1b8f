/*
 * Gives the funds-credit screen a set of navigation actions. Each one builds a NavDirections by
 * passing its arguments, unchanged and in the same order, to the matching function of
 * MainNavGraphDirections. The class exists only to hold these companion functions.
 */
package com.melvilor.ui.fundscredit

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * the only way to use it.
 */
class FundsCreditFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every parameter has a default. A bare call passes shouldNavigateBackAfterLocations as true,
     * shouldShowMenuToastMessage as false, and null for the other arguments.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
      productDetailsFetchArgs,
      menuCategoryDetailsFetchArgs,
      shouldNavigateBackAfterLocations,
      shouldShowMenuToastMessage,
      locationChanged,
      locationSelectionOrigin
    )

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * The fetch args are required here, unlike in globalToProductDetailsFragment where they may be
     * null. fromHomeFragment defaults to false.
     */
    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs,
      fromHomeFragment
    )

    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
      productDetailsFetchArgs,
      cartItemId,
      fromHomeFragment
    )
  }
}
