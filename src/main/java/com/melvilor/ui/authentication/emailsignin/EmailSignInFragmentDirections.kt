/*
 * Builds the NavDirections the email sign-in screen can hand to a NavController, which reads each
 * one's actionId and arguments Bundle. Two private direction classes carry an AuthFlowFrom plus an
 * email. Two actions take no arguments. The global actions forward unchanged to
 * MainNavGraphDirections.
 */
package com.melvilor.ui.authentication.emailsignin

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

/**
 * Instances are never needed, because callers use only the companion's factory functions.
 */
class EmailSignInFragmentDirections private constructor() {
  /**
   * The email is required for this route, unlike the password sign-in route below.
   */
  private data class ToEmailSentFragment(
    val authFlowFrom: AuthFlowFrom,
    val userEmail: String
  ) : NavDirections {
    override val actionId: Int = R.id.toEmailSentFragment

    /**
     * Each read builds a fresh Bundle from the current property values.
     */
    override val arguments: Bundle
      @Suppress("CanBeVal", "LocalVariableName")
      get() {
        val __result = Bundle()
        // The check uses the declared AuthFlowFrom class, not the runtime value, so its outcome is
        // the same on every read. Parcelable is tried before Serializable. If the class implements
        // neither, reading arguments throws, and the failure shows up at navigation time rather
        // than when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          __result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          __result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
        } else {
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("userEmail", this.userEmail)
        return __result
      }
  }

  private data class ToPasswordSignInFragment(
    val authFlowFrom: AuthFlowFrom,
    val userEmail: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toPasswordSignInFragment

    override val arguments: Bundle
      @Suppress("CanBeVal", "LocalVariableName")
      get() {
        val __result = Bundle()
        // A null email is still written, so the destination finds the "userEmail" key present with
        // a null value.
        __result.putString("userEmail", this.userEmail)
        if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          __result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
          __result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
        } else {
          throw UnsupportedOperationException(AuthFlowFrom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  companion object {
    /**
     * These actions carry no arguments, so ActionOnlyNavDirections supplies only the action id.
     */
    fun toCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toCreateAccountFragment)

    fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toHomeFragment)

    fun toEmailSentFragment(authFlowFrom: AuthFlowFrom, userEmail: String): NavDirections =
        ToEmailSentFragment(authFlowFrom, userEmail)

    /**
     * Leaving out the email navigates to password sign-in with userEmail set to null.
     */
    fun toPasswordSignInFragment(authFlowFrom: AuthFlowFrom, userEmail: String? = null):
        NavDirections = ToPasswordSignInFragment(authFlowFrom, userEmail)

    /**
     * This and the following global actions only delegate to MainNavGraphDirections, passing their
     * parameters in the same order. The defaults declared here are the ones callers of this class
     * get when they omit an argument.
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * With no arguments, the locations screen gets no fetch args and no location change. It
     * navigates back afterwards, and no menu toast is shown.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * With the defaults, no fetch args and no cart item id are passed, and fromHomeFragment is
     * false.
     */
    fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
