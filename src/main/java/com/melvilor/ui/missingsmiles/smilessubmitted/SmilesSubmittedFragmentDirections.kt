/*
 * Offers the main graph's global navigation actions from this screen's scope. Each companion
 * function passes its arguments unchanged to the matching MainNavGraphDirections factory and
 * returns that NavDirections. Because the constructor is private, the companion is the only way
 * in. A caller that leaves out an argument gets the default written here.
 */
package com.melvilor.ui.missingsmiles.smilessubmitted

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class SmilesSubmittedFragmentDirections private constructor() {

    companion object {

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
            MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * With no arguments this action carries null fetch args, null location change and origin,
         * navigates back afterwards and shows no menu toast.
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

        fun globalToOrderFragment(): NavDirections =
            MainNavGraphDirections.globalToOrderFragment()

        /**
         * Category args are required here, unlike the nullable product args of the other actions,
         * and fromHomeFragment defaults to false.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false
        ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs,
            fromHomeFragment
        )

        /**
         * Both product args may be left out together, and a null cartItemId is passed on as null.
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
