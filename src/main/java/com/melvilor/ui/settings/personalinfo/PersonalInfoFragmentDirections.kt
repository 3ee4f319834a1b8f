/*
 * Builds the navigation actions available from the personal info screen by forwarding each call to
 * the global action of the same name in MainNavGraphDirections, so this screen gets the same
 * NavDirections the main graph produces. It holds no state, and the private constructor leaves the
 * companion's functions as the only way in.
 */
package com.melvilor.ui.settings.personalinfo

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class PersonalInfoFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * All six arguments are passed on by position, so their order must match
     * MainNavGraphDirections.globalToLocationsFragment. Swapping the two Boolean flags would still
     * compile but would send the wrong values.
     */
    fun globalToLocationsFragment(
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

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the locations and product details actions, this one requires
     * menuCategoryDetailFetchArgs; only fromHomeFragment has a default, which is false.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Every parameter is optional, so a call with no arguments forwards null, null and false.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
