/*
 * Exposes the global navigation actions reachable from the status badges screen as NavDirections
 * factories. Each of the five functions forwards its arguments unchanged to the function of the
 * same name on RewardsGraphDirections, so this class adds no logic of its own. The private
 * constructor leaves the companion object as the only way to use it.
 */
package com.melvilor.ui.rewards.statusbadges

import androidx.navigation.NavDirections

import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

public class StatusBadgesFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Arguments are passed by position, so their order here must match the RewardsGraphDirections
     * parameter order; by default shouldNavigateBackAfterLocations is true and
     * shouldShowMenuToastMessage is false.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections =
        RewardsGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        RewardsGraphDirections.globalToOrderFragment()

    /**
     * menuCategoryDetailFetchArgs is required here, unlike the nullable fetch args taken by the
     * locations and product details functions.
     */
    public fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs:
        MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
        RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        RewardsGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
