/*
 * Gives the email FAQ screen the global navigation actions of the main navigation graph. Each
 * function forwards its arguments unchanged, in the same order, to the matching
 * MainNavGraphDirections function and returns its NavDirections, which is meant for
 * NavController.navigate. The private constructor leaves the companion object as the only way in.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class EmailFAQsFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Called with no arguments, this forwards null fetch arguments,
     * shouldNavigateBackAfterLocations true, shouldShowMenuToastMessage false, and null location
     * values.
     */
    public fun globalToLocationsFragment(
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

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the other actions with arguments, this one requires its fetch arguments, and
     * fromHomeFragment defaults to false.
     */
    public fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Every parameter is optional, so a call with none forwards null, null and false.
     */
    public fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null, fromHomeFragment: Boolean = false):
        NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
