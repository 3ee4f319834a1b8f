/*
 * Builds the navigation directions for the gift screen. Each factory in the companion object
 * returns a NavDirections that pairs an action id with an argument Bundle. Actions that carry
 * arguments use private data classes whose arguments getter builds a new Bundle on every read.
 * Actions without arguments use ActionOnlyNavDirections, and the global actions pass straight
 * through to MainNavGraphDirections. The private constructor leaves the companion factories as the
 * only entry point.
 */
package com.melvilor.ui.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class GiftFragmentDirections private constructor() {
  /**
   * Holds the custom amount in cents, defaulting to 0. Because it is a data class, two directions
   * with the same amount compare equal.
   */
  private data class ToCustomGiftFragment(
    val customGiftCents: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.toCustomGiftFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stores the amount under the key customGiftCents, so 2500 is delivered as the Int 2500,
        // meaning 2500 cents.
        result.putInt("customGiftCents", this.customGiftCents)
        return result
      }
  }

  private data class ToGiftCardCheckoutFragment(
    val giftCardPaymentData: GiftCardOrderDetailsUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.toGiftCardCheckoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the storage by checking the declared model class rather than the instance.
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // parcel.
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          result.putParcelable("giftCardPaymentData", this.giftCardPaymentData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java))
            {
          result.putSerializable("giftCardPaymentData", this.giftCardPaymentData as
              Serializable)
        } else {
          // Reached only when the model type implements neither interface. Because the Bundle is
          // built inside the getter, this error appears when arguments is read, not when the
          // directions object is created.
          throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * When the caller omits the amount, 0 cents is passed.
     */
    fun toCustomGiftFragment(customGiftCents: Int = 0): NavDirections =
        ToCustomGiftFragment(customGiftCents)

    fun toGiftCardCheckoutFragment(giftCardPaymentData: GiftCardOrderDetailsUiModel): NavDirections =
        ToGiftCardCheckoutFragment(giftCardPaymentData)

    fun toWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toWelcomeFragment)

    fun toRedeemGiftFragment(): NavDirections = ActionOnlyNavDirections(R.id.toRedeemGiftFragment)

    /**
     * Global actions delegate to MainNavGraphDirections, so code on this screen can reach them
     * through GiftFragmentDirections as well.
     */
    fun globalToWelcomeFragmentPopToMainNavGraph() =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph() =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Forwards all six arguments in the same order. By default the fetch arguments, location
     * change and origin are null, navigating back afterwards is true, and the menu toast is off.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ) =
        MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    fun globalToOrderFragment() = MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        fromHomeFragment: Boolean = false) =
        MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? =
        null, cartItemId: String? = null, fromHomeFragment: Boolean = false) =
        MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
        fromHomeFragment)
  }
}
