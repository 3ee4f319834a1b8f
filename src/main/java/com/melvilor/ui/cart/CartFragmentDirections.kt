/*
 * Builds the navigation requests that leave the cart screen. Each companion function returns a
 * NavDirections that pairs an action ID from R.id with a Bundle of arguments. The private data
 * classes keep the typed values and turn them into a fresh Bundle each time their arguments
 * property is read. Actions without arguments use ActionOnlyNavDirections. The global actions pass
 * their arguments unchanged to CartGraphDirections. The receiving screen must read each Bundle key
 * under exactly the same string used here.
 */
package com.melvilor.ui.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.adyen.checkout.components.core.PaymentMethod
import com.melvilor.CartGraphDirections
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers can reach these directions only through the
 * companion functions.
 */
class CartFragmentDirections private constructor() {
  /**
   * All three values have defaults, so calling toProductDetailsFragment() with no arguments gives
   * null fetch args, a null cartItemId and fromHomeFragment = false.
   */
  private data class ToProductDetailsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val cartItemId: String? = null,
    public val fromHomeFragment: Boolean = false,
  ) : NavDirections {
    /**
     * The navigation controller uses this ID to find the matching action from the current
     * destination.
     */
    public override val actionId: Int = R.id.toProductDetailsFragment

    /**
     * The getter runs on every read and builds a new Bundle each time, so changes to a returned
     * Bundle never feed back into this object.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so the branch is the same
        // for every instance. Parcelable is tested first, so a class that implements both
        // interfaces goes through putParcelable. A null value is cast to Parcelable? and still
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Serializable?)
        }
        // putString accepts null, so a missing cartItemId still writes the key with a null value.
        result.putString("cartItemId", this.cartItemId)
        result.putBoolean("fromHomeFragment", this.fromHomeFragment)
        return result
      }
  }

  /**
   * The tip is an Int count of cents and defaults to 0.
   */
  private data class ToCustomTipFragment(
    public val customTipCents: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCustomTipFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // For example, toCustomTipFragment(250) gives a Bundle with customTipCents = 250.
        result.putInt("customTipCents", this.customTipCents)
        return result
      }
  }

  /**
   * shouldNavigateBackAfterLocations defaults to true, while every other flag in this class
   * defaults to false. Callers that want the opposite must pass false.
   */
  private data class ToLocationsFragment(
    public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    public val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
    public val shouldNavigateBackAfterLocations: Boolean = true,
    public val shouldShowMenuToastMessage: Boolean = false,
    public val locationChanged: LocationChanged? = null,
    public val locationSelectionOrigin: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toLocationsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putParcelable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
          result.putSerializable("productDetailsFetchArgs", this.productDetailsFetchArgs as
              Serializable?)
        }
        // This works the same way as the product args above, under the key
        // menuCategoryDetailsFetchArgs.
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          result.putParcelable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java))
            {
          result.putSerializable("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs
              as Serializable?)
        }
        result.putBoolean("shouldNavigateBackAfterLocations", this.shouldNavigateBackAfterLocations)
        result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
        // locationChanged is nullable, so this branch, like the two above it, has no else and
        // throws nothing.
        if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
          result.putSerializable("locationChanged", this.locationChanged as Serializable?)
        }
        // This is a free-form string, and null is allowed.
        result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
        return result
      }
  }

  /**
   * The first five values are required and only googlePayPaymentMethod has a default, so a
   * checkout request cannot be built without the order, summary, payment details, card IDs and
   * availability flag.
   */
  private data class ToCheckoutFragment(
    public val orderRequest: CreateOrderRequestBody,
    public val orderSummary: OrderSummaryDto,
    public val paymentDetails: PaymentDetailsDomainData,
    public val creditCardIds: Array<String>,
    public val isGooglePayAvailable: Boolean,
    public val googlePayPaymentMethod: PaymentMethod? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCheckoutFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // These values are non-null, so when the declared class implements neither interface, the
        // else branch throws UnsupportedOperationException at the moment arguments is read. The
        // nullable properties elsewhere have no such branch.
        if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
          result.putParcelable("orderRequest", this.orderRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
          result.putSerializable("orderRequest", this.orderRequest as Serializable)
        } else {
          throw UnsupportedOperationException(CreateOrderRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
          result.putParcelable("orderSummary", this.orderSummary as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
          result.putSerializable("orderSummary", this.orderSummary as Serializable)
        } else {
          throw UnsupportedOperationException(OrderSummaryDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
          result.putParcelable("paymentDetails", this.paymentDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java))
            {
          result.putSerializable("paymentDetails", this.paymentDetails as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An empty array still writes the key, so the receiver gets a zero-length array rather
        // than a missing value.
        result.putStringArray("creditCardIds", this.creditCardIds)
        result.putBoolean("isGooglePayAvailable", this.isGooglePayAvailable)
        // This is the only optional checkout value. When it is null, the key is stored with a null
        // value.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("googlePayPaymentMethod", this.googlePayPaymentMethod as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("googlePayPaymentMethod", this.googlePayPaymentMethod as
              Serializable?)
        }
        return result
      }
  }

  /**
   * isChallenge and originScreen are required. rewardId and campaignId default to null, so either
   * may be left out.
   */
  private data class ToRewardDetailsFragment(
    public val isChallenge: Boolean,
    public val originScreen: AnalyticsScreen,
    public val rewardId: String? = null,
    public val campaignId: Int? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRewardDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("rewardId", this.rewardId)
        // Int::class.javaObjectType is java.lang.Integer, which is not Parcelable but is
        // Serializable, so campaignId always goes through putSerializable. For example, campaignId
        // = 42 is stored as a serialized Integer 42.
        if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putParcelable("campaignId", this.campaignId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
          result.putSerializable("campaignId", this.campaignId as Serializable?)
        }
        result.putBoolean("isChallenge", this.isChallenge)
        // originScreen is non-null, so if AnalyticsScreen implements neither interface, reading
        // arguments throws UnsupportedOperationException.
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
   * Each function passes its parameters positionally, in the same order as the data class
   * constructor. The Bundle writes them in a different order, which does not matter because
   * lookups go by key.
   */
  public companion object {
    public fun toProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = ToProductDetailsFragment(productDetailsFetchArgs, cartItemId, fromHomeFragment)

    /**
     * ActionOnlyNavDirections carries only the action ID, with an empty argument Bundle.
     */
    public fun toOrderFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderFragment)

    public fun toCustomTipFragment(customTipCents: Int = 0): NavDirections =
        ToCustomTipFragment(customTipCents)

    public fun toLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = ToLocationsFragment(productDetailsFetchArgs, menuCategoryDetailsFetchArgs,
        shouldNavigateBackAfterLocations, shouldShowMenuToastMessage, locationChanged,
        locationSelectionOrigin)

    /**
     * creditCardIds is passed through as is. isGooglePayAvailable has no default, so every caller
     * must decide it.
     */
    public fun toCheckoutFragment(
      orderRequest: CreateOrderRequestBody,
      orderSummary: OrderSummaryDto,
      paymentDetails: PaymentDetailsDomainData,
      creditCardIds: Array<String>,
      isGooglePayAvailable: Boolean,
      googlePayPaymentMethod: PaymentMethod? = null,
    ): NavDirections = ToCheckoutFragment(orderRequest, orderSummary, paymentDetails, creditCardIds,
        isGooglePayAvailable, googlePayPaymentMethod)

    /**
     * Like toOrderFragment, this action carries no arguments.
     */
    public fun toCartRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toCartRewardsFragment)

    public fun toRewardDetailsFragment(
      isChallenge: Boolean,
      originScreen: AnalyticsScreen,
      rewardId: String? = null,
      campaignId: Int? = null,
    ): NavDirections = ToRewardDetailsFragment(isChallenge, originScreen, rewardId, campaignId)

    /**
     * The action ID and Bundle come from CartGraphDirections. This method only forwards the call.
     */
    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        CartGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        CartGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * These defaults are applied here and then passed explicitly, so changing the defaults in
     * CartGraphDirections would not change what callers of this method get.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null,
    ): NavDirections = CartGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        CartGraphDirections.globalToOrderFragment()

    /**
     * Unlike the nullable menuCategoryDetailsFetchArgs used by the locations actions,
     * menuCategoryDetailFetchArgs is required here and has a different name.
     */
    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = CartGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * This mirrors toProductDetailsFragment's parameters but goes through the cart graph's global
     * action instead of the cart screen's own action ID.
     */
    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = CartGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
