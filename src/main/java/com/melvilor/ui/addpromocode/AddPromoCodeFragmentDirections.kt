/*
 * Gives the add-promo-code screen navigation directions to global destinations by forwarding every
 * call, with its arguments unchanged, to MainNavGraphDirections. It holds no state, and each
 * companion function just returns the NavDirections built there. The default argument values are
 * declared again here, so changing a default in one place leaves callers of the other unchanged.
 */
package com.melvilor.ui.addpromocode

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves the companion functions as the only entry point, so no instance
 * is ever created.
 */
class AddPromoCodeFragmentDirections private constructor() {
  companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every argument is optional. By default the locations screen is told to navigate back
     * afterwards and to show no menu toast.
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
     * The category args are required here, unlike the optional args of the locations and product
     * directions.
     */
    public fun globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
    )

    /**
     * Product args and cart item id both default to null, so a call with no arguments compiles.
     */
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
