/*
 * Builds the NavDirections for each navigation out of the email-sent screen. Local actions pair an
 * R.id action with an argument Bundle, and global actions are forwarded to MainNavGraphDirections
 * with their arguments unchanged. The class constructor and both data classes are private, so the
 * companion functions are the only way to obtain a direction. Actions without arguments use
 * ActionOnlyNavDirections. Directions that carry arguments build a fresh Bundle on each read of
 * arguments, and as data classes they compare equal when their fields match.
 */
package com.melvilor.ui.authentication.emailsent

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

class EmailSentFragmentDirections private constructor() {
  /**
   * userEmail defaults to null, and putString writes that null rather than omitting the key, so
   * "userEmail" is always present in the bundle.
   */
  private data class ToEmailSignInFragment(
    val userEmail: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toEmailSignInFragment

    /**
     * The getter builds a new Bundle on every access, so changing one returned bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  /**
   * authFlowFrom has no default and must be supplied, while userEmail stays optional.
   */
  private data class ToPasswordSignInFragment(
    val authFlowFrom: AuthFlowFrom,
    val userEmail: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toPasswordSignInFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        // Uses the same Parcelable-before-Serializable order as EmailSentFragmentArgs.toBundle.
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
        } else {
          // This is thrown only when arguments is read, not when toPasswordSignInFragment creates
          // the direction.
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Omitting userEmail still navigates; the destination then receives "userEmail" mapped to
     * null.
     */
    fun toEmailSignInFragment(userEmail: String? = null): NavDirections =
        ToEmailSignInFragment(userEmail)

    /**
     * These three actions carry no arguments, so their directions hold only the action id.
     */
    fun toCreateAccountFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCreateAccountFragment)

    fun toEmailFAQsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toEmailFAQsFragment)

    fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFragment)

    fun toPasswordSignInFragment(authFlowFrom: AuthFlowFrom, userEmail: String? = null): NavDirections
        = ToPasswordSignInFragment(authFlowFrom, userEmail)

    /**
     * The global actions below pass every parameter straight through; the defaults declared here
     * apply when a caller omits an argument.
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every parameter is optional; shouldNavigateBackAfterLocations defaults to true and the rest
     * to false or null.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    /**
     * menuCategoryDetailFetchArgs is required here, unlike the nullable fetch arguments of the
     * locations action.
     */
    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs, cartItemId, fromHomeFragment)
  }
}
