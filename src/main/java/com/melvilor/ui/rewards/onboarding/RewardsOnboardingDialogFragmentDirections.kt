/*
 * Lets the rewards onboarding dialog use global navigation actions by forwarding each call
 * unchanged to RewardsGraphDirections, returning that graph's NavDirections. The private
 * constructor blocks instances, so every function lives on the companion object.
 */
package com.melvilor.ui.rewards.onboarding

import androidx.navigation.NavDirections
import com.melvilor.RewardsGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class RewardsOnboardingDialogFragmentDirections private constructor() {
  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every argument is optional and forwarded in the same order. By default,
     * shouldNavigateBackAfterLocations is true and shouldShowMenuToastMessage is false.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections =
        RewardsGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
            menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
            shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections =
        RewardsGraphDirections.globalToOrderFragment()

    /**
     * Only the fetch args are required, and fromHomeFragment defaults to false.
     */
    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
        RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * Both the product args and the cart item id may be null, and they are passed on as given.
     */
    fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        RewardsGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
            fromHomeFragment)
  }
}
