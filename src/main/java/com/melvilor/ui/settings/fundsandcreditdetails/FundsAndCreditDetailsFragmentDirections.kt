/*
 * Builds the NavDirections used to leave the funds-and-credit-details screen. Local actions either
 * carry no arguments, wrapped in ActionOnlyNavDirections, or, for auto reload, carry an
 * AutoReloadArgs that is packed into a Bundle only when its arguments are read. Each global action
 * hands its arguments unchanged to MainNavGraphDirections and returns that result. Each call
 * builds a new object, and nothing is kept between calls.
 */
package com.melvilor.ui.settings.fundsandcreditdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs
import java.io.Serializable

/**
 * With a private constructor and no instance created here, the companion functions are the only
 * entry point.
 */
class FundsAndCreditDetailsFragmentDirections private constructor() {
  /**
   * Callers see only NavDirections, and data-class equality means two directions built from equal
   * args compare equal.
   */
  private data class ToAutoReloadFragment(
    val autoReloadArgs: AutoReloadArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAutoReloadFragment

    /**
     * Computed on each read, so every access builds a fresh Bundle under the key "autoReloadArgs".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the value, so Parcelable is chosen whenever
        // AutoReloadArgs implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
          result.putParcelable("autoReloadArgs", this.autoReloadArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
          result.putSerializable("autoReloadArgs", this.autoReloadArgs as Serializable)
        } else {
          // Fails only when arguments are read, not when the directions are created.
          throw UnsupportedOperationException(AutoReloadArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Carries no arguments, so the destination receives an empty Bundle.
     */
    fun toAddFundsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toAddFundsFragment)

    fun toAutoReloadFragment(autoReloadArgs: AutoReloadArgs): NavDirections =
        ToAutoReloadFragment(autoReloadArgs)

    fun toRedeemGiftFragment(): NavDirections = ActionOnlyNavDirections(R.id.toRedeemGiftFragment)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Arguments are passed by position, so their order must match MainNavGraphDirections; swapping
     * the two Booleans or two same-typed nullable args would still compile.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage,
        locationChanged,
        locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * The fetch args and the cart item id may both be null, and no check is made here.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs,
        cartItemId,
        fromHomeFragment)
  }
}
