/*
 * Builds the NavDirections objects used to navigate away from the home screen. Each private data
 * class pairs a fixed action id with typed fields and packs those fields into a Bundle when its
 * arguments are read. The companion functions are the only way to create these classes, and their
 * defaults match the data class defaults. Destinations that need no arguments get an
 * ActionOnlyNavDirections. The global functions hand off to MainNavGraphDirections. The Bundle
 * keys written here must match the names the destination screens read back.
 */
package com.melvilor.ui.home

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
 * The private constructor means the class is never instantiated; everything is reached through the
 * companion object.
 */
@Suppress("NAME_SHADOWING")
class HomeFragmentDirections private constructor() {
  /**
   * Every argument is optional, so a call with no arguments still yields a complete Bundle of
   * defaults and nulls.
   */
  private data class ToLocationsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
    public val shouldNavigateBackAfterLocations: Boolean = true,
    public val shouldShowMenuToastMessage: Boolean = false,
    public val locationChanged: LocationChanged? = null,
    public val locationSelectionOrigin: String? = null,
  ) : NavDirections {
    /**
     * The action id is fixed per class, so only the arguments vary between instances.
     */
    public override val actionId: Int = R.id.toLocationsFragment

    /**
     * A fresh Bundle is built on every read of the property. The vals are immutable, so repeated
     * reads give equal contents.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen by checking the declared class at runtime. If it is Parcelable it
        // is stored with putParcelable, else if Serializable with putSerializable. If it is
        // neither, the key is simply not written, and a null value is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java))
            {
          result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          result.putParcelable("menuCategoryDetailsFetchArgs",
              this.menuCategoryDetailsFetchArgs as Parcelable?)
        } else
            if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java))
            {
          result.putSerializable("menuCategoryDetailsFetchArgs",
              this.menuCategoryDetailsFetchArgs as Serializable?)
        }
        // Booleans are always written, so a caller that omits this one sends true, not false.
        result.putBoolean("shouldNavigateBackAfterLocations", this.shouldNavigateBackAfterLocations)
        result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
        if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          result.putSerializable("locationChanged", this.locationChanged as Serializable?)
        }
        // A null origin is stored as a null string under the key rather than being left out.
        result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
        return result
      }
  }

  /**
   * Carries an optional product fetch request, an optional cart item id and a flag marking that
   * the navigation started from home.
   */
  private data class ToProductDetailsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val cartItemId: String? = null,
    public val fromHomeFragment: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.toProductDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable choice as in the locations directions, with the key
        // left out if the type is neither.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java))
            {
          result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Serializable?)
        }
        result.putString("cartItemId", this.cartItemId)
        result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return result
      }
  }

  /**
   * The fetch args are required here, so the casts below are to non-null Parcelable or
   * Serializable.
   */
  private data class ToMenuCategoryDetailFragment(
    public val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
    public val fromHomeFragment: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.toMenuCategoryDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          result.putParcelable("menuCategoryDetailFetchArgs", this.menuCategoryDetailFetchArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java))
            {
          result.putSerializable("menuCategoryDetailFetchArgs", this.menuCategoryDetailFetchArgs as
              Serializable)
        } else {
          // Unlike the optional arguments, a required argument whose type is neither Parcelable
          // nor Serializable raises an exception. This happens when arguments is read during
          // navigation, not when the object is created.
          throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return result
      }
  }

  /**
   * isChallenge and originScreen are required, while rewardId and campaignId default to null.
   */
  private data class ToRewardDetailsFragment(
    public val isChallenge: Boolean,
    public val originScreen: AnalyticsScreen,
    public val rewardId: String? = null,
    public val campaignId: Int? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRewardDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewardId", this.rewardId)
        // Int::class.javaObjectType is java.lang.Integer, which is Serializable but not
        // Parcelable. So campaignId takes the putSerializable path, for example storing 42 as a
        // boxed Integer, or null when absent.
        if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putParcelable("campaignId", this.campaignId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putSerializable("campaignId", this.campaignId as Serializable?)
        }
        result.putBoolean("isChallenge", this.isChallenge)
        // originScreen is required, so, as with the menu category args, a type that fits neither
        // interface throws instead of being skipped.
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

  /**
   * The initial tab defaults to RewardsTab.REWARDS when the caller gives none.
   */
  private data class ToRewardsGraph(
    public val initialTab: RewardsTab = RewardsTab.REWARDS,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRewardsGraph

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If RewardsTab is neither Parcelable nor Serializable, initialTab is omitted and the
        // Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(RewardsTab::class.java)) {
          result.putParcelable("initialTab", this.initialTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardsTab::class.java)) {
          result.putSerializable("initialTab", this.initialTab as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * Settings takes no arguments, so only the action id is needed.
     */
    public fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)

    /**
     * The default here repeats the data class default, so both paths send REWARDS.
     */
    public fun toRewardsGraph(initialTab: RewardsTab = RewardsTab.REWARDS): NavDirections =
        ToRewardsGraph(initialTab)

    public fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    /**
     * Arguments are forwarded by position, so this parameter order must stay in step with the
     * ToLocationsFragment constructor.
     */
    public fun toLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = ToLocationsFragment(
      productDetailsFetchArgs,
      menuCategoryDetailsFetchArgs,
      shouldNavigateBackAfterLocations,
      shouldShowMenuToastMessage,
      locationChanged,
      locationSelectionOrigin
    )

    /**
     * A null productDetailsFetchArgs or cartItemId is passed through and ends up as a null Bundle
     * entry.
     */
    public fun toProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = ToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)

    /**
     * The fetch args have no default, so every caller must supply them.
     */
    public fun toMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = ToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs, fromHomeFragment)

    /**
     * Welcome and scan are argument-free actions, like settings and order.
     */
    public fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    public fun toScanFragment(): NavDirections = ActionOnlyNavDirections(R.id.toScanFragment)

    /**
     * The parameter order here differs from the Bundle write order, which does not matter because
     * every value is stored by key.
     */
    public fun toRewardDetailsFragment(
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
      rewardId: String? = null,
      campaignId: Int? = null,
    ): NavDirections = ToRewardDetailsFragment(isChallenge, originScreen, rewardId, campaignId)

    /**
     * The global functions build nothing themselves. The action ids and Bundle layout come from
     * MainNavGraphDirections.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * These values are forwarded positionally to MainNavGraphDirections, so the parameter order
     * must match that function's signature.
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
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    /**
     * Takes no arguments, mirroring the local toOrderFragment but going through the global action.
     */
    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    /**
     * As with the local variant, the fetch args are required and fromHomeFragment defaults to
     * false.
     */
    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * This has the same defaults as toProductDetailsFragment, so switching between the local and
     * global versions keeps the same argument values.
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
