/*
 * Provides the navigation actions that can be taken from the product details screen, as factory
 * functions on a companion. A private constructor means the class is only used through that
 * companion. The two local actions build ActionOnlyNavDirections from action IDs, with no
 * arguments. The global actions pass their arguments unchanged to MainNavGraphDirections, in the
 * same order.
 */
package com.melvilor.ui.order.productdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class ProductDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the destination action ID and an empty argument set.
     */
    fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
      MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
      MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * These defaults apply whenever a caller leaves an argument out. For example, calling
     * globalToLocationsFragment() passes null for both fetch args, true for
     * shouldNavigateBackAfterLocations and false for shouldShowMenuToastMessage.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections =
      MainNavGraphDirections.globalToOrderFragment()

    /**
     * menuCategoryDetailFetchArgs has no default, so every caller must supply it.
     */
    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * Opens another product details destination from this one. With no arguments, the target
     * receives null fetch args, a null cartItemId and fromHomeFragment false.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
