/*
 * Builds NavDirections for the actions that the settings screen can trigger. Settings-only actions
 * carry just a destination id and no arguments. Global actions forward their arguments unchanged
 * to MainNavGraphDirections, so settings routes and app-wide routes come from this one type.
 * Callers hand the returned object to a NavController.
 */
package com.melvilor.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds only the action id and an empty argument bundle, so the target
     * screen receives no arguments from here.
     */
    fun toPersonalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toPersonalInfoFragment)

    fun toPaymentMethodsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toPaymentMethodsFragment)

    fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    fun toFAQListFragment(): NavDirections = ActionOnlyNavDirections(R.id.toFAQListFragment)

    fun toTransactionHistory(): NavDirections = ActionOnlyNavDirections(R.id.toTransactionHistory)

    fun toDebugInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.toDebugInfoFragment)

    fun toAttributionsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toAttributionsFragment)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections = MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections = MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every parameter has a default. A bare call therefore passes null fetch args, turns
     * navigating back after locations on and turns the menu toast off. All six values are
     * forwarded in the same order.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections =
        MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Both productDetailsFetchArgs and cartItemId may be null, and fromHomeFragment stays false
     * unless a caller sets it.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
