/*
 * Supplies the navigation directions available from the redeem gift success screen. One action,
 * toFundsAndCreditDetailsFragment, is local and carries no arguments. The remaining functions
 * forward to MainNavGraphDirections, exposing the main graph's global actions here with the same
 * parameters and defaults. None of them navigates by itself; each returns a NavDirections that
 * must be passed to a NavController.
 */
package com.melvilor.ui.gift.redeemgiftsuccess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves the companion's functions as the only way to obtain directions.
 */
public class RedeemGiftSuccessFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds just the action id with an empty argument bundle, which is
     * what the success fragment passes to safeNavigate.
     */
    public fun toFundsAndCreditDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toFundsAndCreditDetailsFragment)

    /**
     * Delegates unchanged, so the action id and any pop-up behaviour are defined by
     * MainNavGraphDirections, not here.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * @param productDetailsFetchArgs Optional
     * @param menuCategoryDetailsFetchArgs Optional
     * @param shouldNavigateBackAfterLocations Optional
     * @param shouldShowMenuToastMessage Optional
     * @param locationChanged Optional
     * @param locationSelectionOrigin Optional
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

    /**
     * Forwards with no arguments, like the other parameterless global actions above.
     */
    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * @param menuCategoryDetailFetchArgs Required
     * @param fromHomeFragment Optional
     */
    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
    )

    /**
     * @param productDetailsFetchArgs Optional
     * @param cartItemId Optional
     * @param fromHomeFragment Optional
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
