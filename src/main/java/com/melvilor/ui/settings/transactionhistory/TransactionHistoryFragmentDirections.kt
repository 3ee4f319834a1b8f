/*
 * Supplies NavDirections for the destinations reachable from the transaction history screen.
 * toTransactionReceiptFragment wraps its order in a private data class that builds the argument
 * Bundle on demand. toOrderFragment is an action with no arguments, and the global functions
 * forward their arguments unchanged to MainNavGraphDirections. The class has a private
 * constructor, so it is used only through its companion object.
 */
package com.melvilor.ui.settings.transactionhistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

class TransactionHistoryFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances are equal when their orders are equal. The action
   * id is fixed to toTransactionReceiptFragment.
   */
  private data class ToTransactionReceiptFragment(
    val transactionHistoryOrder: TransactionHistoryOrderDto
  ) : NavDirections {
    override val actionId: Int = R.id.toTransactionReceiptFragment

    /**
     * Creates a new Bundle on each read. It checks at run time which interface
     * TransactionHistoryOrderDto implements, preferring Parcelable over Serializable, and stores
     * the order under the key "transactionHistoryOrder". If the class implements neither, reading
     * this property throws UnsupportedOperationException.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
          result.putParcelable("transactionHistoryOrder", this.transactionHistoryOrder as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
          result.putSerializable("transactionHistoryOrder", this.transactionHistoryOrder as
              Serializable)
        } else {
          throw UnsupportedOperationException(TransactionHistoryOrderDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Uses ActionOnlyNavDirections, so this navigation carries an empty argument Bundle.
     */
    public fun toOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toOrderFragment)

    public fun toTransactionReceiptFragment(transactionHistoryOrder: TransactionHistoryOrderDto):
        NavDirections = ToTransactionReceiptFragment(transactionHistoryOrder)

    public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

    public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
        MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

    /**
     * Arguments are forwarded by position, so their order here must match
     * MainNavGraphDirections.globalToLocationsFragment. The two Boolean flags could be swapped
     * without a compile error.
     */
    public fun globalToLocationsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
      shouldNavigateBackAfterLocations: Boolean = true,
      shouldShowMenuToastMessage: Boolean = false,
      locationChanged: LocationChanged? = null,
      locationSelectionOrigin: String? = null
    ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
        menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
        locationChanged, locationSelectionOrigin)

    public fun globalToOrderFragment(): NavDirections =
        MainNavGraphDirections.globalToOrderFragment()

    public fun globalToMenuCategoryDetailFragment(
      menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
        fromHomeFragment)

    /**
     * Every parameter has a default, so a call with no arguments forwards two nulls and false.
     */
    public fun globalToProductDetailsFragment(
      productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
      cartItemId: String? = null,
      fromHomeFragment: Boolean = false
    ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
        cartItemId, fromHomeFragment)
  }
}
