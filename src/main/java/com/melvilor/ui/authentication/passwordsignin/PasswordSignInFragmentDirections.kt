/*
 * Builds the navigation requests that the password sign-in screen can issue. Actions that carry no
 * arguments wrap an action id in ActionOnlyNavDirections. The reset-password and email sign-in
 * actions use private data classes that put the optional email into a Bundle when their arguments
 * are read. The global actions pass every argument unchanged to MainNavGraphDirections.
 */
package com.melvilor.ui.authentication.passwordsignin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class PasswordSignInFragmentDirections private constructor() {
  companion object {
    fun toCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toCreateAccountFragment)

    /**
     * If no email is given, the resulting Bundle still holds the "userEmail" key, mapped to null.
     */
    fun toResetPasswordFragment(userEmail: String? = null): NavDirections =
        ToResetPasswordFragment(userEmail)

    fun toEmailSignInFragment(userEmail: String? = null): NavDirections =
        ToEmailSignInFragment(userEmail)

    fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFragment)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * If called with no arguments, the default is to navigate back after the locations screen and
     * to show no menu toast.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations, shouldShowMenuToastMessage, locationChanged,
        locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }

  /**
   * Being a data class, two instances with the same userEmail compare equal and share a hash code.
   */
  private data class ToResetPasswordFragment(
    val userEmail: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toResetPasswordFragment

    /**
     * The getter builds a new Bundle on every read, so changes made to one returned Bundle never
     * show up in a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key string is the name under which the email has to be looked up in the arguments.
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  private data class ToEmailSignInFragment(
    val userEmail: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toEmailSignInFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
      }
  }
}
