/*
 * Builds the NavDirections used to leave the cart rewards screen: one action local to this screen
 * that opens reward details, plus global actions that pass their arguments and defaults unchanged
 * to CartGraphDirections. The reward details action is a private data class. Its actionId is a
 * fixed resource ID, and its Bundle is built from its properties each time it is read. Because the
 * constructor is private, callers get directions only through the companion functions.
 */
package com.melvilor.ui.cartrewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.CartGraphDirections
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class CartRewardsFragmentDirections private constructor() {
  companion object {
    /**
     * Only isChallenge and originScreen are required. When rewardId or campaignId is omitted, its
     * key is still written to the bundle, holding null.
     */
    fun toRewardDetailsFragment(
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
      rewardId: String? = null,
      campaignId: Int? = null,
    ): NavDirections = ToRewardDetailsFragment(isChallenge, originScreen, rewardId, campaignId)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        CartGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        CartGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = CartGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections = CartGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false): NavDirections =
        CartGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections =
        CartGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }

  /**
   * Being a data class, two instances built with equal arguments compare equal.
   */
  private data class ToRewardDetailsFragment(
    val isChallenge: Boolean,
    val originScreen: AnalyticsScreen,
    val rewardId: String? = null,
    val campaignId: Int? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.toRewardDetailsFragment

    /**
     * Each read of this property creates a new Bundle, so changes to a returned bundle never
     * affect the directions.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null rewardId is stored under "rewardId" as a null string rather than left out.
        result.putString("rewardId", this.rewardId)
        // Int's boxed type is java.lang.Integer, which is Serializable but not Parcelable. So
        // campaignId always takes the putSerializable branch. For example, campaignId = 42 is
        // stored as a serializable 42, and null is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putParcelable("campaignId", this.campaignId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putSerializable("campaignId", this.campaignId as Serializable?)
        }
        result.putBoolean("isChallenge", this.isChallenge)
        // The branch depends on which interface AnalyticsScreen implements. A Java enum is always
        // Serializable, so an enum lands in the second branch. A type with neither interface makes
        // reading arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putParcelable("originScreen", this.originScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putSerializable("originScreen", this.originScreen as Serializable)
        } else {
          throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
