/*
 * Builds NavDirections for the actions reachable from the create-account destination. Two local
 * actions pack their arguments into a Bundle under fixed keys, the home action carries none, and
 * the global actions delegate to MainNavGraphDirections. The private constructor and private data
 * classes mean callers get directions only through the companion's factory functions, typed as
 * NavDirections.
 */
package com.melvilor.ui.authentication.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.authentication.AuthFlowFrom
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class CreateAccountFragmentDirections private constructor() {
  /**
   * A null userEmail is still written with putString, so the "userEmail" key is present in the
   * Bundle even when no address is given.
   */
  private data class ToEmailSignInFragment(
    public val userEmail: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toEmailSignInFragment

    /**
     * A new Bundle is built on every read, and its key must match the argument name the sign-in
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  private data class ToEmailSentFragment(
    public val authFlowFrom: AuthFlowFrom,
    public val userEmail: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.toEmailSentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. A Kotlin enum that does not implement
        // Parcelable takes the second branch, because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
        } else {
          // The check looks only at the class, so for a given AuthFlowFrom type it either throws
          // on every read or never throws.
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  public companion object {
    /**
     * The null default lets callers open sign-in without a prefilled address.
     */
    public fun toEmailSignInFragment(userEmail: String? = null): NavDirections =
        ToEmailSignInFragment(userEmail)

    public fun toEmailSentFragment(authFlowFrom: AuthFlowFrom, userEmail: String): NavDirections =
        ToEmailSentFragment(authFlowFrom, userEmail)

    /**
     * With no arguments, only the action id is needed.
     */
    public fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFragment)

    /**
     * The global actions are passed straight through. Arguments are forwarded by position, so
     * parameter order here must match the delegate's.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * With only defaults, the result has no fetch args, navigates back after locations, shows no
     * menu toast, and has no location change or origin.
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

    public fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs:
        MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    public fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? =
        null, cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
