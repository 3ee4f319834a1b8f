/*
 * Lists the navigation actions reachable from the debug screen. Each companion function forwards
 * its arguments unchanged to the global action of the same name in MainNavGraphDirections, so both
 * stay in step. The private constructor leaves the companion as the only way in.
 */
package com.melvilor.ui.settings.debugpanel

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class DebugInfoFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every argument is optional. Only shouldNavigateBackAfterLocations defaults to true, so a
     * bare call asks the locations screen to navigate back afterwards. Arguments are passed by
     * position, so their order must match the main graph's signature.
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

    fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the other destinations, the fetch arguments here are required and non-null, while the
     * home-origin flag defaults to false.
     */
    fun globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
    )

    /**
     * A call with no arguments sends null details, no cart item and false for the home-origin
     * flag.
     */
    fun globalToProductDetailsFragment(
        productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null,
        fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs,
        cartItemId,
        fromHomeFragment
    )
  }
}
