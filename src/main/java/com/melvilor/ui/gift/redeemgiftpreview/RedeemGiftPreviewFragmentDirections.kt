/*
 * Builds the navigation actions that lead away from the gift preview screen. The one local action,
 * to the success screen, carries the redeemed gift model. Every other action forwards its
 * arguments unchanged to the global actions in MainNavGraphDirections. The constructor is private,
 * so callers only use the companion functions, and the argument Bundle is built again each time it
 * is read.
 */
package com.melvilor.ui.gift.redeemgiftpreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class RedeemGiftPreviewFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal gift models compare equal.
   */
  private data class ToRedeemGiftSuccessFragment(
    val redeemGiftUiModel: RedeemGiftUiModel
  ) : NavDirections {
    override val actionId: Int = R.id.toRedeemGiftSuccessFragment

    /**
     * Each read makes a new Bundle holding one entry, under the key "redeemGiftUiModel", which the
     * destination reads back under that same name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check happens at run time. Parcelable is tried first, so a model that is both
        // Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
          result.putParcelable("redeemGiftUiModel", this.redeemGiftUiModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
          result.putSerializable("redeemGiftUiModel", this.redeemGiftUiModel as Serializable)
        } else {
          // The model is neither Parcelable nor Serializable, so it cannot go into a Bundle; this
          // fails when arguments is read, not when the action is created.
          throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Called with no arguments, this passes shouldNavigateBackAfterLocations as true,
     * shouldShowMenuToastMessage as false, and null for the rest.
     */
    fun globalToLocationsFragment(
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
        locationSelectionOrigin
    )

    fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

    fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
    )

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false,
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs, cartItemId,fromHomeFragment)

    /**
     * The model given here becomes the Bundle argument of the success action.
     */
    fun toRedeemGiftSuccessFragment(redeemGiftUiModel: RedeemGiftUiModel): NavDirections =
        ToRedeemGiftSuccessFragment(redeemGiftUiModel)
  }
}
