/*
 * Exposes the main graph's global navigation actions from the FAQ details screen. Every function
 * forwards its arguments unchanged to MainNavGraphDirections and returns the NavDirections it
 * builds.
 */
package com.melvilor.ui.settings.faqdetails

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves only the companion functions for callers.
 */
public class FAQDetailsFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * All six parameters are optional: the nullable ones default to null,
     * shouldNavigateBackAfterLocations to true and shouldShowMenuToastMessage to false.
     */
    public fun globalToLocationsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
        shouldNavigateBackAfterLocations: Boolean = true,
        shouldShowMenuToastMessage: Boolean = false, locationChanged: LocationChanged? = null,
        locationSelectionOrigin: String? = null): NavDirections =
        MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the other argument objects in this class, menuCategoryDetailFetchArgs is required
     * here, while fromHomeFragment defaults to false.
     */
    public fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs:
        MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Every parameter is optional; called with no arguments, the three parameters take the
     * defaults null, null and false.
     */
    public fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? =
        null, cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
