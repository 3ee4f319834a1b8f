/*
 * Builds the navigation requests that leave the menu category detail screen, each pairing a
 * navigation action id with a Bundle of arguments. Two private data classes hold typed argument
 * values and turn them into a Bundle only when `arguments` is read. The companion functions are
 * the only way callers obtain these requests, because the outer class cannot be constructed.
 * Actions without arguments use ActionOnlyNavDirections, and every global* function forwards its
 * parameters unchanged to MainNavGraphDirections. A caller passes the returned NavDirections to a
 * NavController, which reads actionId and arguments.
 */
package com.melvilor.ui.order.menucategorydetail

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
 * The private constructor means the class is used only through its companion object.
 */
class MenuCategoryDetailFragmentDirections private constructor() {
  /**
   * Holds the six values for the locations action. As a data class, two instances are equal when
   * all six fields match.
   */
  private data class ToLocationsFragment(
    val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
    val shouldNavigateBackAfterLocations: Boolean = true,
    val shouldShowMenuToastMessage: Boolean = false,
    val locationChanged: LocationChanged? = null,
    val locationSelectionOrigin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toLocationsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Chooses the Bundle method by checking the declared class at runtime, trying Parcelable
      // before Serializable. A null field is still stored under its key, because casting null to a
      // nullable type succeeds. If the class were neither type, the key would be left out of the
      // Bundle.
      if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
        result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
        result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
            Serializable?)
      }
      // Uses the same Parcelable-then-Serializable check for the category arguments.
      if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
        result.putParcelable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
        result.putSerializable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs as
            Serializable?)
      }
      // Booleans are always written, so the defaults (true and false) reach the destination even
      // when the caller omits them.
      result.putBoolean("shouldNavigateBackAfterLocations", this.shouldNavigateBackAfterLocations)
      result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
      if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
        result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
        result.putSerializable("locationChanged", this.locationChanged as Serializable?)
      }
      // The key is stored with a null value when no origin was given.
      result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
      return result
    }
  }

  /**
   * Holds the values for the product details action: fetch arguments, an optional cart item id and
   * a flag, all with defaults.
   */
  private data class ToProductDetailsFragment(
    val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    val cartItemId: String? = null,
    val fromHomeFragment: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toProductDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
        result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
        result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
            Serializable?)
      }
      // A null cartItemId is stored under its key as null.
      result.putString("cartItemId", this.cartItemId)
      result.putBoolean("fromHomeFragment", this.fromHomeFragment)
      return result
    }
  }

  companion object {
    /**
     * The defaults let callers name only what differs. For example,
     * toLocationsFragment(shouldShowMenuToastMessage = true) gives a Bundle with both fetch
     * arguments null, shouldNavigateBackAfterLocations true and shouldShowMenuToastMessage true.
     */
    fun toLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = ToLocationsFragment(productDetailsFetchArgs, menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations, shouldShowMenuToastMessage, locationChanged,
        locationSelectionOrigin)

    fun toProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = ToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)

    /**
     * Carries only the action id, so the destination receives an empty Bundle.
     */
    fun toOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toOrderFragment)

    fun toCartGraph(): NavDirections = ActionOnlyNavDirections(R.id.toCartGraph)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Repeats the defaults of the local locations action but routes through the main graph's
     * global action instead of R.id.toLocationsFragment.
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

    /**
     * Unlike the other fetch-argument parameters, menuCategoryDetailFetchArgs is non-null here, so
     * callers must always supply one.
     */
    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Uses the same parameters and defaults as toProductDetailsFragment, but sends them through
     * the main graph's global action.
     */
    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
