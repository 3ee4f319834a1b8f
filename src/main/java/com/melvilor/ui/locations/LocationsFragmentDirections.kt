/*
 * Builds the navigation directions used to leave the locations screen. Each companion function
 * returns one of three kinds of result: an action-only direction, one of two private data classes
 * carrying typed arguments, or the result of the matching MainNavGraphDirections call. Each data
 * class pairs a fixed action id with an arguments getter. That getter packs the class's fields
 * into a new Bundle under fixed string keys every time it is read. The receiving screen reads
 * those same keys, so renaming a key here alone breaks argument passing.
 */
package com.melvilor.ui.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class LocationsFragmentDirections private constructor() {
  /**
   * Carries a required menu category argument plus a flag. As a data class, two instances with
   * equal fields compare equal.
   */
  private data class ToMenuCategoryDetailsFragment(
    public val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
    public val fromHomeFragment: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.toMenuCategoryDetailsFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so every instance takes the
        // same branch. Parcelable is tried first, so a class implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          result.putParcelable("menuCategoryDetailFetchArgs",
              this.menuCategoryDetailFetchArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          result.putSerializable("menuCategoryDetailFetchArgs",
              this.menuCategoryDetailFetchArgs as Serializable)
        } else {
          // Reached only if MenuCategoryDetailFetchArgs implements neither interface. In that case
          // every read of arguments throws.
          throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, so the receiver finds false when the caller gave no value.
        result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return result
      }
  }

  /**
   * Every field is optional, defaulting to null, null and false.
   */
  private data class ToProductDetailsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val cartItemId: String? = null,
    public val fromHomeFragment: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.toProductDetailsFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          // The nullable cast lets a null productDetailsFetchArgs be stored as a null value under
          // the key instead of failing the cast.
          result.putParcelable("productDetailsFetchArgs",
              this.productDetailsFetchArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putSerializable("productDetailsFetchArgs",
              this.productDetailsFetchArgs as Serializable?)
        }
        // Written even when null, so the key is present either way.
        result.putString("cartItemId", this.cartItemId)
        result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return result
      }
  }

  public companion object {
    /**
     * Action-only directions carry just the action id and no arguments.
     */
    public fun toWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toWelcomeFragment)

    public fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    public fun toProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = ToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)

    public fun toMenuCategoryDetailsFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = ToMenuCategoryDetailsFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * This and the other global functions forward their parameters unchanged to
     * MainNavGraphDirections, so their ids and keys are defined there.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * shouldNavigateBackAfterLocations defaults to true, while the other flag here defaults to
     * false.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs, fromHomeFragment)

    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
