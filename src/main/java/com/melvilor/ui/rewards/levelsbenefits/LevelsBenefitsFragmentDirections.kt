/*
 * Lists this screen's navigation actions. Each action forwards to the action of the same name in
 * RewardsGraphDirections and returns that NavDirections as is. The private constructor and the
 * companion object mean callers only use static-style calls, such as
 * LevelsBenefitsFragmentDirections.globalToOrderFragment(). Defaults are declared here so callers
 * can leave out optional arguments.
 */
package com.melvilor.ui.rewards.levelsbenefits

import androidx.navigation.NavDirections
import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

internal class LevelsBenefitsFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Arguments are passed by position, so this parameter order must match the target's. If the
     * two Booleans were swapped, the toast flag would silently land in the navigate-back slot. By
     * default the app navigates back after locations and shows no toast.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = RewardsGraphDirections.globalToLocationsFragment(
      productDetailsFetchArgs,
      menuCategoryDetailsFetchArgs,
      shouldNavigateBackAfterLocations,
      shouldShowMenuToastMessage,
      locationChanged,
      locationSelectionOrigin,
    )

    public fun globalToOrderFragment(): NavDirections =
        RewardsGraphDirections.globalToOrderFragment()

    /**
     * The fetch args are required and non-null here, unlike on the product and locations actions.
     */
    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * All three arguments may be left out, giving null args, no cart item and fromHomeFragment
     * false.
     */
    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        RewardsGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
