/*
 * Builds the navigation actions that leave the payment methods screen, each as a NavDirections
 * value handed to a NavController. Routes local to this screen are action IDs, and only the
 * auto-reload route carries a payload, held in a private NavDirections that builds its Bundle when
 * read. App-wide routes are forwarded to MainNavGraphDirections with arguments passed through
 * unchanged, so their IDs live there. The private constructor leaves the companion factories as
 * the only entry point.
 */
package com.melvilor.ui.settings.paymentmethods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs
import java.io.Serializable

/**
 * Directions class for Payment Methods Fragment
 * Directions from this fragment:
 *    -> LocationsFragment
 *    -> MenuCategoryDetailFragment
 *    -> ProductDetailsFragment
 *    -> OrderFragment
 *    -> HomeFragment
 *    -> WelcomeFragment
 *    -> CardInfoFragment
 *    -> FundsAndCreditDetailsFragment
 *    -> AutoReloadFragment
 *    -> AddFundsFragment
 *    -> RedeemGiftFragment
 *
 * @see [PaymentMethodsFragment]
 */
class PaymentMethodsFragmentDirections private constructor() {

    /**
     * Every factory builds a new object and none holds state, so results can be created freely and
     * passed straight to navigate.
     */
    companion object {

        /**
         * No arguments travel with this action, so ActionOnlyNavDirections supplies an empty
         * Bundle; the same holds for the other ActionOnly routes.
         */
        fun toCardInfoFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCardInfoFragment)

        fun toAddFundsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toAddFundsFragment)

        /**
         * The only local route with a payload; the args are kept as-is and written to a Bundle
         * only when arguments is read.
         */
        fun toAutoReloadFragment(autoReloadArgs: AutoReloadArgs): NavDirections =
                ToAutoReloadFragment(autoReloadArgs)

        fun toFundsAndCreditDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toFundsAndCreditDetailsFragment)

        fun toRedeemGiftFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.toRedeemGiftFragment)

        fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * Omitted parameters take these defaults here, and all six are passed by position, so
         * their order must match MainNavGraphDirections.globalToLocationsFragment.
         */
        fun globalToLocationsFragment(
                productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
                menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
                shouldNavigateBackAfterLocations: Boolean = true,
                shouldShowMenuToastMessage: Boolean = false,
                locationChanged: LocationChanged? = null,
                locationSelectionOrigin: String? = null
        ): NavDirections =
                MainNavGraphDirections.globalToLocationsFragment(
                        productDetailsFetchArgs, menuCategoryDetailsFetchArgs,
                        shouldNavigateBackAfterLocations, shouldShowMenuToastMessage,
                        locationChanged, locationSelectionOrigin
                )

        fun globalToOrderFragment(): NavDirections = MainNavGraphDirections.globalToOrderFragment()

        fun globalToMenuCategoryDetailFragment(
                menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
                fromHomeFragment: Boolean = false
        ): NavDirections =
                MainNavGraphDirections.globalToMenuCategoryDetailFragment(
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

    /**
     * As a data class, two instances with equal autoReloadArgs compare equal and hash alike.
     */
    private data class ToAutoReloadFragment(
            val autoReloadArgs: AutoReloadArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toAutoReloadFragment

        /**
         * A getter, so each read builds a new Bundle instead of reusing one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks test the declared class, not the instance, so every call takes the
                // same branch; Parcelable wins if the type implements both.
                if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
                    // The key "autoReloadArgs" must match the argument name the destination reads.
                    result.putParcelable("autoReloadArgs", this.autoReloadArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
                    result.putSerializable("autoReloadArgs", this.autoReloadArgs as Serializable)
                } else {
                    // Thrown when arguments is read during navigation, not when
                    // toAutoReloadFragment builds the object.
                    throw UnsupportedOperationException(
                            AutoReloadArgs::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

}
