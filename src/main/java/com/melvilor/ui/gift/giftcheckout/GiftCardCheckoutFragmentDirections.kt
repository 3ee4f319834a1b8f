/*
 * Builds NavDirections objects for leaving the gift-card checkout screen. Each one pairs an action
 * id with an argument Bundle. Callers go through the companion factories. Two actions are private
 * data classes that build their Bundle on each read of arguments. The rest forward unchanged to
 * MainNavGraphDirections, so their ids and argument keys come from there.
 */
package com.melvilor.ui.gift.giftcheckout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * The private constructor means this class is only reached through its companion object.
 */
class GiftCardCheckoutFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same card id compare equal.
     */
    private data class ToPaymentOptionsFragment(
        val creditCardIdToPreselect: String? = null,
    ) : NavDirections {
        override val actionId: Int = com.melvilor.R.id.toPaymentOptionsFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // does not affect this object.
                val result = Bundle()
                // A null id is still written, so the key is present with a null value when no card
                // is to be preselected.
                result.putString("creditCardIdToPreselect", this.creditCardIdToPreselect)
                return result
            }
    }

    private data class ToGiftCardPaymentConfirmationFragment(
        val giftCardPaymentData: GiftCardOrderDetailsUiModel,
    ) : NavDirections {
        override val actionId: Int = com.melvilor.R.id.toGiftCardPaymentConfirmationFragment

        /**
         * The casts below run only after the matching isAssignableFrom check passes.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage check runs only when arguments is read, not at construction. A model
                // that is neither Parcelable nor Serializable therefore throws here, at navigation
                // time.
                if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
                    result.putParcelable("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
                    result.putSerializable("giftCardPaymentData", this.giftCardPaymentData as Serializable)
                } else {
                    throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Global actions add no logic of their own and return whatever MainNavGraphDirections
         * builds.
         */
        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * The defaults match the forwarded call. For example, calling this with no arguments sends
         * shouldNavigateBackAfterLocations true and shouldShowMenuToastMessage false. Arguments
         * are passed by position, so their order must match the target's parameter order.
         */
        fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null,
        ): NavDirections = MainNavGraphDirections.globalToLocationsFragment(productDetailsFetchArgs,
            menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
            shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

        fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

        /**
         * Only the fetch args are required; fromHomeFragment is false unless the caller passes
         * true.
         */
        fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false,
        ): NavDirections =
                MainNavGraphDirections.globalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
            fromHomeFragment)

        fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false,
        ): NavDirections = MainNavGraphDirections.globalToProductDetailsFragment(productDetailsFetchArgs,
            cartItemId, fromHomeFragment)

        /**
         * Omitting the id yields a Bundle whose "creditCardIdToPreselect" entry is null.
         */
        fun toPaymentOptionsFragment(creditCardIdToPreselect: String? = null): NavDirections =
                ToPaymentOptionsFragment(creditCardIdToPreselect)

        /**
         * The model is non-null by type, and it is only checked for Parcelable or Serializable
         * support once arguments is read.
         */
        fun toGiftCardPaymentConfirmationFragment(giftCardPaymentData: GiftCardOrderDetailsUiModel):
                NavDirections = ToGiftCardPaymentConfirmationFragment(giftCardPaymentData)
    }
}
