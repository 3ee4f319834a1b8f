/*
 * Builds the navigation requests that the order screen hands to the Navigation component for the
 * locations screen, menu category detail, the cart graph and the app-wide global actions. Callers
 * use only the companion factory functions. Two private data classes keep typed arguments and pack
 * them into a Bundle, under fixed string keys, when `arguments` is read. The other factories
 * return an action-only direction or forward to `MainNavGraphDirections`. The Bundle keys are the
 * only link to the receiving side, so renaming one changes what that side gets.
 */
package com.melvilor.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion is the only entry point.
 */
class OrderFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with equal arguments compare equal. Every argument has the
   * same default as in the `toLocationsFragment` factory.
   */
  private data class ToLocationsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
    public val shouldNavigateBackAfterLocations: Boolean = true,
    public val shouldShowMenuToastMessage: Boolean = false,
    public val locationChanged: LocationChanged? = null,
    public val locationSelectionOrigin: String? = null
  ) : NavDirections {
    /**
     * Navigation resolves the destination from this action id.
     */
    public override val actionId: Int = R.id.toLocationsFragment

    /**
     * The getter builds a new Bundle on every read instead of caching one.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // Each argument is stored as Parcelable or Serializable, whichever its type supports.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          __result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          __result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          __result.putParcelable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs
              as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          __result.putSerializable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs
              as Serializable?)
        }
        // Both booleans are always written, so the receiver gets `true` and `false` even when the
        // caller passed neither.
        __result.putBoolean("shouldNavigateBackAfterLocations",
            this.shouldNavigateBackAfterLocations)
        __result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
        if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          __result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          __result.putSerializable("locationChanged", this.locationChanged as Serializable?)
        }
        // A missing origin is stored as a null String under the key rather than being omitted.
        __result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
        return __result
      }
  }

  /**
   * Unlike the locations request, the fetch args here are required and non-null.
   */
  private data class ToMenuCategoryDetailFragment(
    public val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
    public val fromHomeFragment: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.toMenuCategoryDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // The cast is non-null here. When the type is neither Parcelable nor Serializable, the
        // exception below is thrown when `arguments` is read, not when the request is built.
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          __result.putParcelable("menuCategoryDetailFetchArgs",
              this.menuCategoryDetailFetchArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          __result.putSerializable("menuCategoryDetailFetchArgs",
              this.menuCategoryDetailFetchArgs as Serializable)
        } else {
          throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return __result
      }
  }

  public companion object {
    /**
     * For example, `toLocationsFragment(shouldShowMenuToastMessage = true)` yields a Bundle with
     * both booleans `true` and the three object keys plus the origin set to null.
     */
    public fun toLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections =
        ToLocationsFragment(productDetailsFetchArgs, menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations, shouldShowMenuToastMessage, locationChanged,
        locationSelectionOrigin)

    public fun toMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = ToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * This action carries no arguments, so its Bundle is empty.
     */
    public fun toCartGraph(): NavDirections = ActionOnlyNavDirections(R.id.toCartGraph)

    /**
     * The global factories only forward to `MainNavGraphDirections`, so the same app-wide actions
     * can be reached through this class.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * This takes the same parameters and defaults as `toLocationsFragment`, but it uses the global
     * action from the main graph instead of the local one.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections =
        MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * `cartItemId` and the flag are passed through unchanged, and both default to null or false.
     */
    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
