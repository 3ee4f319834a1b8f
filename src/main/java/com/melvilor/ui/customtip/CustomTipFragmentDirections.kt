/*
 * Exposes the global navigation actions that can be taken from the custom tip screen, and each
 * function returns whatever the matching MainNavGraphDirections function returns for the same
 * arguments. The private constructor leaves the companion functions as the only entry points.
 * Defaults are declared here so call sites can leave arguments out, and arguments are passed on in
 * their declared order.
 */
package com.melvilor.ui.customtip

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class CustomTipFragmentDirections private constructor() {
    companion object {
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections {
            return MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()
        }

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections {
            return MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()
        }

        /**
         * All six parameters are optional: with none given, the fetch args, location change and
         * origin are null, shouldNavigateBackAfterLocations is true and shouldShowMenuToastMessage
         * is false.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null
        ): NavDirections {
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
         * Only the category fetch args are required, and fromHomeFragment defaults to false.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false,
        ): NavDirections {
            return MainNavGraphDirections.globalToMenuCategoryDetailFragment(
                menuCategoryDetailFetchArgs,
                fromHomeFragment,
            )
        }

        /**
         * Both productDetailsFetchArgs and cartItemId may be null, and fromHomeFragment defaults
         * to false.
         */
        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false,
        ): NavDirections {
            return MainNavGraphDirections.globalToProductDetailsFragment(
                productDetailsFetchArgs,
                cartItemId,
                fromHomeFragment
            )
        }
    }
}
