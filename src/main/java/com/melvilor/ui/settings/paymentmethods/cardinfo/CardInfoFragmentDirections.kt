/*
 * Supplies the card info screen's navigation actions by forwarding each call to the matching
 * global action in MainNavGraphDirections. Callers get back a NavDirections to hand to a
 * NavController, so these targets stay consistent with every other screen using the same global
 * actions.
 */
package com.melvilor.ui.settings.paymentmethods.cardinfo

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor means the class is never instantiated; only the companion functions are
 * used.
 */
class CardInfoFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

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
     * Unlike the locations and product actions, the category fetch args are required here.
     */
    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,cartItemId, fromHomeFragment)
  }
}
