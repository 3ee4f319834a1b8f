/*
 * Exposes the app's global navigation actions for use from the custom gift screen. Each factory
 * passes its arguments unchanged to MainNavGraphDirections, and the private constructor leaves the
 * companion as the only entry point.
 */
package com.melvilor.ui.gift.customgift

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class CustomGiftFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every parameter has a default, so a call with no arguments yields the locations action that
     * navigates back afterwards and shows no menu toast.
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
     * This is the only factory here with a required argument, the category fetch args;
     * fromHomeFragment defaults to false.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * All three arguments are optional, and each defaults to null or false.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
