/*
 * Supplies the NavDirections used to leave the welcome screen. Three actions are local. Home and
 * create-account carry no arguments and use ActionOnlyNavDirections, while email sign-in packs an
 * optional email into a Bundle. The remaining functions forward their parameters, in the same
 * order, to MainNavGraphDirections, so callers here can reach global destinations without
 * importing that class.
 */
package com.melvilor.ui.authentication.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.MainNavGraphDirections
import com.melvilor.R
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs

/**
 * The private constructor means nothing is instantiated; callers use the companion functions.
 */
class WelcomeFragmentDirections private constructor() {

    /**
     * As a data class, two instances compare equal when their userEmail values match.
     */
    private data class ToEmailSignInFragment(val userEmail: String? = null) : NavDirections {
        override val actionId: Int = R.id.toEmailSignInFragment
        override val arguments: Bundle
            get() = Bundle().apply { putString("userEmail", this@ToEmailSignInFragment.userEmail) }
    }

    companion object {
        fun toHomeFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.toHomeFragment
        )

        fun toEmailSignInFragment(userEmail: String? = null): NavDirections =
            ToEmailSignInFragment(userEmail)

        fun toCreateAccountFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.toCreateAccountFragment
        )

        fun globalToWelcomeFragmentPopToMainNavGraph() =
            MainNavGraphDirections.globalToWelcomeFragmentPopToMainNavGraph()

        fun globalToHomeFragmentPopToMainNavGraph() =
            MainNavGraphDirections.globalToHomeFragmentPopToMainNavGraph()

        /**
         * Every parameter is passed on explicitly, so these defaults decide the values sent. For
         * example, a call with no arguments sends shouldNavigateBackAfterLocations = true and
         * shouldShowMenuToastMessage = false.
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

        fun globalToOrderFragment() =
            MainNavGraphDirections.globalToOrderFragment()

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
            productDetailsFetchArgs,
            cartItemId,
            fromHomeFragment
        )
    }
}
