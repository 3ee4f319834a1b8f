/*
 * Gives code in the cart graph the same global actions as the main graph by forwarding each call
 * to MainNavGraphDirections and returning its NavDirections unchanged. Nothing is stored, and
 * every call builds a new NavDirections for the caller to hand to a NavController. When a caller
 * leaves out an argument, the defaults declared here are the ones that apply.
 */
package com.melvilor

import androidx.navigation.NavDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * Forwards global actions so destinations inside the cart graph can navigate through
 * MainNavGraphDirections.
 */
class CartGraphDirections private constructor() {
    /**
     * Arguments are forwarded by position, not by name. If the parameters here or in
     * MainNavGraphDirections are reordered, same-typed values are swapped with no compile error,
     * for example the two Booleans of globalToLocationsFragment.
     */
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * Every argument is passed through explicitly, so these defaults are the ones that apply.
         * Any defaults in MainNavGraphDirections are never used from here.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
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
         * The fetch args are required and non-null here. fromHomeFragment is false unless the
         * caller sets it.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs,
            fromHomeFragment
        )

        /**
         * All three arguments are optional. Called with none, it forwards null, null and false.
         */
        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
            productDetailsFetchArgs, cartItemId, fromHomeFragment
        )
    }
}
