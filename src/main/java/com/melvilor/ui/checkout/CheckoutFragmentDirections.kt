/*
 * Builds the navigation actions that leave the checkout screen. Two private data classes hold an
 * action id and build their argument Bundle fresh on each read of `arguments`. The companion
 * object is the only way to create them, and it returns them as plain NavDirections. The global
 * actions are handed straight to MainNavGraphDirections with every argument passed through.
 */
package com.melvilor.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.network.models.CompletedOrderDto
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
class CheckoutFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same card id are equal.
   */
  private data class ToPaymentOptionsFragment(
    val creditCardIdToPreselect: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.toPaymentOptionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still written under the key, so the bundle always contains it.
        result.putString("creditCardIdToPreselect", this.creditCardIdToPreselect)
        return result
      }
  }

  private data class ToOrderConfirmationFragment(
    val completedOrder: CompletedOrderDto
  ) : NavDirections {
    override val actionId: Int = R.id.toOrderConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on every read of `arguments`, and Parcelable is tried first. A class
        // implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
          result.putParcelable("completedOrder", this.completedOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
          result.putSerializable("completedOrder", this.completedOrder as Serializable)
        } else {
          // This is thrown only when `arguments` is read, not when the direction is created.
          throw UnsupportedOperationException("${CompletedOrderDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The default is null, which packs a null string under the key.
     */
    fun toPaymentOptionsFragment(creditCardIdToPreselect: String? = null): NavDirections =
        ToPaymentOptionsFragment(creditCardIdToPreselect)

    fun toOrderConfirmationFragment(completedOrder: CompletedOrderDto): NavDirections =
        ToOrderConfirmationFragment(completedOrder)

    fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Every argument is passed on explicitly. Callers of this factory therefore get the defaults
     * declared here, even if MainNavGraphDirections declares different ones.
     */
    fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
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
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(
        menuCategoryDetailFetchArgs,
        fromHomeFragment
        )

    fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(
        productDetailsFetchArgs,
        cartItemId,
        fromHomeFragment
        )
  }
}
