/*
 * Builds the navigation actions that leave the reset-password success screen. A private data class
 * carries the optional email for the reset-password action, while the home action needs no
 * arguments. The remaining companion functions forward global actions to MainNavGraphDirections,
 * so callers reach every action from this one object. The private constructor means all use goes
 * through the companion.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

class ResetPasswordSuccessFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same userEmail are equal.
   */
  private data class ToResetPasswordFragment(
    public val userEmail: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toResetPasswordFragment

    /**
     * A new Bundle is built on each read; putString accepts null, so the key is present with a
     * null value when no email was given.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  public companion object {
    public fun toResetPasswordFragment(userEmail: String? = null): NavDirections =
        ToResetPasswordFragment(userEmail)

    /**
     * No arguments are needed, so an ActionOnlyNavDirections with an empty bundle is enough.
     */
    public fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFragment)

    /**
     * Each global function forwards its call unchanged.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every argument is passed on explicitly, so these defaults decide the values; a call with no
     * arguments sends shouldNavigateBackAfterLocations true and shouldShowMenuToastMessage false.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * The fetch args are required here, unlike the nullable ones in the other global actions.
     */
    public fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * cartItemId defaults to null, and fromHomeFragment defaults to false.
     */
    public fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId, fromHomeFragment)
  }
}
