/*
 * Each companion function returns a NavDirections built by delegating to MainNavGraphDirections
 * with the same arguments in the same order, so the add-funds screen can trigger the app's global
 * navigation actions through its own directions class. Nothing is computed or stored here.
 */
package com.melvilor.ui.settings.addfunds

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor blocks instances, so callers use only the companion functions, for
 * example AddFundsFragmentDirections.globalToOrderFragment().
 */
class AddFundsFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Defaults left out by a caller are filled in here and then passed on positionally. The
     * argument order must therefore match the order of
     * MainNavGraphDirections.globalToLocationsFragment.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections =
        MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
            menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
            shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the other destinations, the category fetch args are required here, while
     * fromHomeFragment defaults to false.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
            fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
            fromHomeFragment)
  }
}
