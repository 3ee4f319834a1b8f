/*
 * Supplies navigation actions for leaving the redeem-gift screen. One local action goes to the
 * preview destination and carries the gift UI model. The other functions pass straight through to
 * global actions on the main graph, so callers can reach them from this class under the same
 * names. The private constructor leaves the companion object as the only way in. The local action
 * builds its argument bundle each time it is read, picking Parcelable or Serializable storage with
 * a runtime type check.
 */
package com.melvilor.ui.gift.redeemgift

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

class RedeemGiftFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal models compare equal.
     */
    private data class ToRedeemGiftPreviewFragment(
        val redeemGiftUiModel: RedeemGiftUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.toRedeemGiftPreviewFragment
        override val arguments: Bundle
            /**
             * The casts below are guarded by the isAssignableFrom checks, so the warning that a
             * cast can never succeed is silenced here.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new bundle is built on every read, so changing one returned bundle does not
                // affect later reads.
                val result = Bundle()
                // The check is on the class, not the instance, so a model type that is both
                // Parcelable and Serializable is always stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
                    // The key "redeemGiftUiModel" is the argument name the destination must read.
                    result.putParcelable("redeemGiftUiModel", this.redeemGiftUiModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
                    result.putSerializable("redeemGiftUiModel",
                            this.redeemGiftUiModel as Serializable)
                } else {
                    // This fails when arguments are read during navigation, not when the action is
                    // created.
                    throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toRedeemGiftPreviewFragment(redeemGiftUiModel: RedeemGiftUiModel): NavDirections =
                ToRedeemGiftPreviewFragment(redeemGiftUiModel)

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * These defaults are passed through explicitly. For example, calling with no arguments
         * sends null fetch args, shouldNavigateBackAfterLocations true, shouldShowMenuToastMessage
         * false, and a null location change and origin.
         */
        fun globalToLocationsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
                menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
                shouldNavigateBackAfterLocations: Boolean = true,
                shouldShowMenuToastMessage: Boolean = false,
                locationChanged: LocationChanged? = null,
                locationSelectionOrigin: String? = null): NavDirections =
                MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
                menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
                shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

        fun globalToOrderFragment(): NavDirections =
                MainNavGraphDirections.globalToOrderFragment()

        /**
         * fromHomeFragment defaults to false here, whatever default the global action itself
         * declares.
         */
        fun globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs:
                MenuCategoryDetailFetchArgs, fromHomeFragment: Boolean = false): NavDirections =
                MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
                fromHomeFragment)

        /**
         * Every parameter is optional, so a bare call navigates with null product args, a null
         * cart item id and fromHomeFragment false.
         */
        fun globalToProductDetailsFragment(productDetailsFetchArgs: ProductDetailsFetchArgs? =
                null, cartItemId: String? = null, fromHomeFragment: Boolean = false): NavDirections
                =
                MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
                cartItemId, fromHomeFragment)
    }
}
