/*
 * Builds the navigation requests that the scan screen can make, each one a NavDirections that
 * pairs an action id with a Bundle of arguments. Actions without arguments use
 * ActionOnlyNavDirections. Actions with arguments use private data classes whose arguments getter
 * copies their fields into a new Bundle. Global actions are handed on to MainNavGraphDirections.
 * No state is kept between calls.
 */
package com.melvilor.ui.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.rewards.models.RewardsTab
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers reach everything through
 * the companion factories.
 */
class ScanFragmentDirections private constructor() {
  /**
   * Kept private so callers only ever see NavDirections; being a data class, two instances with
   * the same customTipCents compare equal.
   */
  private data class ToCustomTipFragment(
    val customTipCents: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.toCustomTipFragment

    /**
     * A new Bundle is built on every access, so changing a returned Bundle does not affect later
     * reads; the key must match the name the destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("customTipCents", this.customTipCents)
      return result
    }
  }

  private data class ToRewardsGraph(
    val initialTab: RewardsTab = RewardsTab.REWARDS
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRewardsGraph

    override val arguments: Bundle get() {
      val result = Bundle()
      // This picks the storage form at runtime and prefers Parcelable; if RewardsTab is neither
      // Parcelable nor Serializable, "initialTab" is left out with no error, unlike originScreen
      // below.
      if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java)) {
        result.putParcelable("initialTab", this.initialTab as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
        result.putSerializable("initialTab", this.initialTab as Serializable)
      }
      return result
    }
  }

  private data class ToRewardDetailsFragment(
    val isChallenge: Boolean,
    val originScreen: AnalyticsScreen,
    val rewardId: String? = null,
    val campaignId: Int? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.toRewardDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null rewardId is still written, as a null mapping under the key.
      result.putString("rewardId", this.rewardId)
      // Int::class.javaObjectType is java.lang.Integer, which is Serializable but not Parcelable,
      // so campaignId takes the putSerializable branch; null is stored as a null value.
      if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
        result.putParcelable("campaignId", this.campaignId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
        result.putSerializable("campaignId", this.campaignId as Serializable?)
      }
      result.putBoolean("isChallenge", this.isChallenge)
      if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
        result.putParcelable("originScreen", this.originScreen as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
        result.putSerializable("originScreen", this.originScreen as Serializable)
      } else {
        // This is reached only when AnalyticsScreen implements neither interface, so every read of
        // arguments would fail at that point.
        throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toPaymentMethodsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toPaymentMethodsFragment)

    fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    /**
     * For example, toCustomTipFragment() yields a Bundle of {"customTipCents": 0}.
     */
    fun toCustomTipFragment(customTipCents: Int = 0): NavDirections = ToCustomTipFragment(customTipCents)

    fun toFundsCreditFragment(): NavDirections = ActionOnlyNavDirections(R.id.toFundsCreditFragment)

    fun toRewardsGraph(initialTab: RewardsTab = RewardsTab.REWARDS): NavDirections = ToRewardsGraph(initialTab)

    fun toAddPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

    fun toRewardDetailsFragment(
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
      rewardId: String? = null,
      campaignId: Int? = null
    ): NavDirections = ToRewardDetailsFragment(isChallenge, originScreen, rewardId, campaignId)

    /**
     * Forwarding keeps these global actions identical to the ones in MainNavGraphDirections,
     * action id and arguments alike.
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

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

    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs, fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
