/*
 * Provides navigation directions from the attributions screen by forwarding every call unchanged
 * to the matching global action in MainNavGraphDirections. Only the companion functions can be
 * used, since the private constructor blocks instances. Each function passes its arguments by
 * name, so the defaults declared here are what a caller gets when it leaves them out.
 */
package com.melvilor.ui.settings.attributions

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class AttributionsFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
      MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
      MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * All six arguments are optional; with none given, going back after choosing a location is on
     * and the menu toast is off.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
      productDetailsFetchArgs = productDetailsFetchArgs,
      menuCategoryDetailsFetchArgs = menuCategoryDetailsFetchArgs,
      shouldNavigateBackAfterLocations = shouldNavigateBackAfterLocations,
      shouldShowMenuToastMessage = shouldShowMenuToastMessage,
      locationChanged = locationChanged,
      locationSelectionOrigin = locationSelectionOrigin
    )

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    /**
     * The menu category arguments are required here, unlike the nullable arguments of the
     * locations and product destinations.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs = menuCategoryDetailFetchArgs,
      fromHomeFragment = fromHomeFragment
    )

    /**
     * Product arguments and cart item id may both be left null, and the destination then receives
     * nulls for both.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
      productDetailsFetchArgs = productDetailsFetchArgs,
      cartItemId = cartItemId,
      fromHomeFragment = fromHomeFragment
    )
  }
}
