/*
 * Exposes the global navigation actions reachable from the payment options screen as companion
 * functions. Each one forwards its arguments unchanged to the matching MainNavGraphDirections
 * function and returns the NavDirections it builds. The private constructor leaves the companion
 * as the only entry point. The parameter defaults let callers omit arguments they do not need.
 */
package com.melvilor.ui.paymentoptions

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class PaymentOptionsFragmentDirections private constructor() {
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections {
            return MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
        }

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections {
            return MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()
        }

        /**
         * Every argument is optional. By default the locations screen navigates back afterwards
         * and shows no menu toast.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
        ): NavDirections {
            // Arguments are passed by position, so this order must match the callee's parameters.
            // Swapping the two Booleans would still compile but would exchange their meanings.
            return MainNavGraphDirections.globalToLocationsFragment(
                productDetailsFetchArgs,
                menuCategoryDetailsFetchArgs,
                shouldNavigateBackAfterLocations,
                shouldShowMenuToastMessage,
                locationChanged,
                locationSelectionOrigin
            )
        }

        fun globalToOrderFragment(): NavDirections {
            return MainNavGraphDirections.globalToOrderFragment()
        }

        /**
         * Only the fetch arguments are required here, and fromHomeFragment defaults to false.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections {
            return MainNavGraphDirections.globalToMenuCategoryDetailFragment(
                menuCategoryDetailFetchArgs,
                fromHomeFragment
            )
        }

        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false
        ): NavDirections {
            return MainNavGraphDirections.globalToProductDetailsFragment(
                productDetailsFetchArgs,
                cartItemId,
                fromHomeFragment
            )
        }
    }
}
