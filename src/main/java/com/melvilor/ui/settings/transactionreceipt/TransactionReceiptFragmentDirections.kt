/*
 * Exposes the main graph's global navigation actions from the transaction receipt screen, so
 * callers can build NavDirections here without naming MainNavGraphDirections. Every function
 * forwards its arguments unchanged and in the same order to the function of the same name on
 * MainNavGraphDirections, then returns that result. No state is kept, so the calls may come in any
 * order.
 */
package com.melvilor.ui.settings.transactionreceipt

import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

@Suppress("ClassName")
public class TransactionReceiptFragmentDirections private constructor() {
  public companion object {
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * The arguments are passed by position, so this order must match the delegate's parameter
     * order. Called with no arguments, shouldNavigateBackAfterLocations is true and every other
     * value is false or null.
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

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
        )

    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
