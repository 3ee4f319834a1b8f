/*
 * Builds the navigation directions for destinations reachable from the rewards screen. Each
 * companion function returns a NavDirections that pairs an action id with an arguments Bundle.
 * Actions without arguments use ActionOnlyNavDirections. Global actions are forwarded to
 * RewardsGraphDirections with their arguments unchanged. The two actions that carry arguments use
 * private data classes, which write their fields into a new Bundle every time arguments is read.
 */
package com.melvilor.ui.rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.R
import com.melvilor.RewardsGraphDirections
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so the companion functions are the only
 * entry points.
 */
class RewardsFragmentDirections private constructor() {
  companion object {
    /**
     * Action-only directions carry just the action id and an empty argument bundle.
     */
    fun toSmilesHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toSmilesHistoryFragment)

    fun toAvailableRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAvailableRewardsFragment)

    /**
     * The single argument is stored in the bundle under the key "storeItemCampaignId".
     */
    fun toRedeemableRewardDetailFragment(storeItemCampaignId: String): NavDirections =
        ToRedeemableRewardDetailFragment(storeItemCampaignId)

    fun toAddPromoCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddPromoCodeFragment)

    fun toRewardsOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toRewardsOnboardingFragment)

    fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanFragment)

    fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    /**
     * rewardId and campaignId default to null, so a caller can pass either, both or neither; null
     * values are still written into the bundle.
     */
    fun toRewardDetailsFragment(
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
      rewardId: String? = null,
      campaignId: Int? = null
    ): NavDirections = ToRewardDetailsFragment(isChallenge, originScreen, rewardId, campaignId)

    fun toMissingSmilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toMissingSmilesFragment)

    fun toLevelsBenefitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toLevelsBenefitsFragment)

    fun toStatusBadgesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toStatusBadgesFragment)

    /**
     * Global functions forward to RewardsGraphDirections, so their action ids and bundles are
     * produced there, not here.
     */
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        RewardsGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Defaults declared here are applied before forwarding, so a call with no arguments passes
     * four nulls, true and false explicitly.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = RewardsGraphDirections.globalToLocationsFragment(
        productDetailsFetchArgs, menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
        shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment(): NavDirections =
        RewardsGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs:
        MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
        RewardsGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = RewardsGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }

  /**
   * As a data class, two instances with the same storeItemCampaignId compare equal; actionId sits
   * in the body, so it is not part of equals.
   */
  private data class ToRedeemableRewardDetailFragment(
    val storeItemCampaignId: String
  ) : NavDirections {
    override val actionId: Int = R.id.toRedeemableRewardDetailFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changing a returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("storeItemCampaignId", this.storeItemCampaignId)
        return result
      }
  }

  private data class ToRewardDetailsFragment(
    val isChallenge: Boolean,
    val originScreen: AnalyticsScreen,
    val rewardId: String? = null,
    val campaignId: Int? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toRewardDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so a missing rewardId becomes a null entry under the key rather
        // than an absent key.
        result.putString("rewardId", this.rewardId)
        // The checks use Int's boxed type java.lang.Integer, which is Serializable but not
        // Parcelable, so the second branch runs; for example, campaignId = 42 is stored as Integer
        // 42, and null is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putParcelable("campaignId", this.campaignId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putSerializable("campaignId", this.campaignId as Serializable?)
        }
        result.putBoolean("isChallenge", this.isChallenge)
        // The type of AnalyticsScreen is checked at run time on every read: a Parcelable type goes
        // through putParcelable, and a Serializable one goes through putSerializable, which
        // includes any enum because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putParcelable("originScreen", this.originScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
          result.putSerializable("originScreen", this.originScreen as Serializable)
        } else {
          // Otherwise reading arguments throws, so the failure appears when the directions are
          // used for navigation, not when they are created.
          throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
