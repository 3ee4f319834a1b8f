/*
 * Builds NavDirections for the actions available from the missing-smiles screen. The two local
 * actions take no arguments and wrap their action ids in ActionOnlyNavDirections. The global ones
 * forward unchanged to MainNavGraphDirections, so this screen reaches graph-wide destinations
 * through one object.
 */
package com.melvilor.ui.missingsmiles

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor blocks instantiation, so every factory is called through the companion.
 */
class MissingSmilesFragmentDirections private constructor() {
  companion object {
    /**
     * The navigation graph resolves the destination from this action id, and the arguments bundle
     * is empty.
     */
    public fun toMissingSmilesFaqFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toMissingSmilesFaqFragment)

    public fun toSmilesSubmittedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSmilesSubmittedFragment)

    /**
     * These two global factories take no arguments and return the delegate's directions as they
     * are.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * The defaults are applied here before forwarding. A call with no arguments therefore passes
     * null, null, true, false, null and null explicitly instead of relying on any defaults in the
     * callee.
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
        locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * Unlike the locations action, this one requires non-null fetch args.
     */
    public fun globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Every parameter is optional, so a bare call forwards null, null and false.
     */
    public fun globalToProductDetailsFragment(
        productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null,
        fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs,
        cartItemId,
        fromHomeFragment)
  }
}
