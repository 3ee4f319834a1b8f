/*
 * Builds NavDirections objects for leaving the FAQ list screen. One action carries an array of FAQ
 * detail items to the detail screen; the others pass their arguments unchanged to
 * MainNavGraphDirections. The constructor and ToFAQDetailFragment are private, so callers can only
 * use the companion factory functions. Each returned NavDirections pairs an action id with a
 * Bundle that is built when arguments is read.
 */
package com.melvilor.ui.settings.faqlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.settings.faqdetails.FAQDetailsListItem

public class FAQListFragmentDirections private constructor() {
  private data class ToFAQDetailFragment(
    public val faqDetailsList: Array<FAQDetailsListItem>,
  ) : NavDirections {
    /**
     * The destination is reached through this action id, so the navigation graph must declare an
     * action with it.
     */
    public override val actionId: Int = R.id.toFAQDetailFragment

    /**
     * A new Bundle is built on every read and holds the array under the key "faqDetailsList",
     * which the receiving screen must read with the same key. The array is cast to
     * Array<Parcelable>, and the annotation suppresses the compiler warning on that cast.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("faqDetailsList", this.faqDetailsList as Array<Parcelable>)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to create the detail action. The array is stored as given, without
     * changes.
     */
    public fun toFAQDetailFragment(faqDetailsList: Array<FAQDetailsListItem>): NavDirections =
        ToFAQDetailFragment(faqDetailsList)

    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Defaults apply when the caller leaves arguments out. All six values are forwarded by
     * position, so their order must match MainNavGraphDirections.globalToLocationsFragment.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage,
        locationChanged,
        locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment)

    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
