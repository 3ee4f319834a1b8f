/*
 * Exposes the navigation actions available from the order confirmation screen. Each function
 * forwards to the matching global action in MainNavGraphDirections and passes its arguments on
 * unchanged. The destinations and back-stack behaviour are therefore defined there, not here. The
 * private constructor means the class is used only through its companion.
 */
package com.melvilor.ui.orderconfirmation

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class OrderConfirmationFragmentDirections private constructor() {
    companion object {
        /**
         * The pop to the main graph that the name describes happens in the forwarded action, not
         * in this wrapper.
         */
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * The defaults are repeated here. A call with no arguments sends null fetch args, null
         * location fields and shouldNavigateBackAfterLocations true.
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
                locationSelectionOrigin)

        fun globalToOrderFragment(): NavDirections =
                MainNavGraphDirections.globalToOrderFragment()

        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections = MainNavGraphDirections
                .globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

        /**
         * productDetailsFetchArgs and cartItemId may both be null here, and this wrapper passes on
         * whatever it receives.
         */
        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections = MainNavGraphDirections
                .globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId, fromHomeFragment)
    }
}
