/*
 * Builds the navigation commands for the main graph's global actions. Each command pairs an action
 * id with a Bundle of arguments that the destination reads back by key. Callers go through the
 * companion's factory functions. Actions with no arguments become ActionOnlyNavDirections, and the
 * others become private data classes whose arguments getter builds a fresh Bundle on every read.
 * Runtime Parcelable or Serializable checks choose the Bundle method for each argument type, and
 * the key strings must match what the receiving fragments look up.
 */
package com.melvilor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * A collection of classes that facilitate in passing values to destinations or global actions.
 */
public class MainNavGraphDirections private constructor() {
    /**
     * Every argument is optional, and the defaults repeat those of the factory. Because this is a
     * data class, two instances with equal arguments compare equal.
     */
    private data class GlobalToLocationsFragment(
        public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        public val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
        public val shouldNavigateBackAfterLocations: Boolean = true,
        public val shouldShowMenuToastMessage: Boolean = false,
        public val locationChanged: LocationChanged? = null,
        public val locationSelectionOrigin: String? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.globalToLocationsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the value. A null
                // productDetailsFetchArgs is still stored under its key as a null entry. If the
                // type is neither Parcelable nor Serializable, the key is simply left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    result.putParcelable("productDetailsFetchArgs",
                            this.productDetailsFetchArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    result.putSerializable("productDetailsFetchArgs",
                            this.productDetailsFetchArgs as Serializable?)
                }
                // This uses the same class-based choice as above, but under the plural key
                // menuCategoryDetailsFetchArgs. That key differs from the one used by
                // GlobalToMenuCategoryDetailFragment.
                if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    result.putParcelable("menuCategoryDetailsFetchArgs",
                            this.menuCategoryDetailsFetchArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    result.putSerializable("menuCategoryDetailsFetchArgs",
                            this.menuCategoryDetailsFetchArgs as Serializable?)
                }
                // Booleans are always written, so the receiver sees true here even when the caller
                // passed nothing.
                result.putBoolean("shouldNavigateBackAfterLocations",
                        this.shouldNavigateBackAfterLocations)
                result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
                if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
                    result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
                    result.putSerializable("locationChanged", this.locationChanged as Serializable?)
                }
                // A null origin is stored as an explicit null string entry under this key.
                result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
                return result
            }
    }

    /**
     * The category arguments are required here, so the casts below are non-null.
     */
    private data class GlobalToMenuCategoryDetailFragment(
        public val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
        public val fromHomeFragment: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.globalToMenuCategoryDetailFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    result.putParcelable("menuCategoryDetailFetchArgs",
                            this.menuCategoryDetailFetchArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    result.putSerializable("menuCategoryDetailFetchArgs",
                            this.menuCategoryDetailFetchArgs as Serializable)
                }
                else {
                    // The throw happens when arguments is read, such as during navigation, not
                    // when the object is constructed. It is reached only if the type implements
                    // neither interface.
                    throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("fromHomeFragment", this.fromHomeFragment)
                return result
            }
    }

    /**
     * Both the product arguments and cartItemId may be null. For example, calling with only
     * cartItemId set yields a Bundle with a null productDetailsFetchArgs entry, the given
     * cartItemId and fromHomeFragment false.
     */
    private data class GlobalToProductDetailsFragment(
        public val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
        public val cartItemId: String? = null,
        public val fromHomeFragment: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.globalToProductDetailsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    result.putParcelable("productDetailsFetchArgs",
                            this.productDetailsFetchArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    result.putSerializable("productDetailsFetchArgs",
                            this.productDetailsFetchArgs as Serializable?)
                }
                result.putString("cartItemId", this.cartItemId)
                result.putBoolean("fromHomeFragment", this.fromHomeFragment)
                return result
            }
    }

    /**
     * These factories are the only way to obtain the directions, because the outer constructor and
     * the data classes are private.
     */
    public companion object {
        /**
         * Only the action id is carried, and ActionOnlyNavDirections supplies an empty argument
         * Bundle.
         */
        public fun globalToWelcomeFragmentPopToMainNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.globalToWelcomeFragmentPopToMainNavGraph)

        public fun globalToHomeFragmentPopToMainNavGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.globalToHomeFragmentPopToMainNavGraph)

        /**
         * The defaults here must stay in step with GlobalToLocationsFragment. The arguments are
         * passed by position, so their order must match the constructor.
         */
        public fun globalToLocationsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
            shouldNavigateBackAfterLocations: Boolean = true,
            shouldShowMenuToastMessage: Boolean = false,
            locationChanged: LocationChanged? = null,
            locationSelectionOrigin: String? = null,
        ): NavDirections = GlobalToLocationsFragment(productDetailsFetchArgs,
                menuCategoryDetailsFetchArgs, shouldNavigateBackAfterLocations,
                shouldShowMenuToastMessage, locationChanged, locationSelectionOrigin)

        /**
         * This action carries no arguments, only its id.
         */
        public fun globalToOrderFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.globalToOrderFragment)

        /**
         * No default exists for menuCategoryDetailFetchArgs, so the caller must always supply it,
         * and fromHomeFragment defaults to false.
         */
        public fun globalToMenuCategoryDetailFragment(
            menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
            fromHomeFragment: Boolean = false,
        ): NavDirections = GlobalToMenuCategoryDetailFragment(menuCategoryDetailFetchArgs,
                fromHomeFragment)

        /**
         * With no arguments given, this produces a Bundle holding null product arguments, a null
         * cartItemId and fromHomeFragment set to false.
         */
        public fun globalToProductDetailsFragment(
            productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
            cartItemId: String? = null,
            fromHomeFragment: Boolean = false,
        ): NavDirections = GlobalToProductDetailsFragment(productDetailsFetchArgs, cartItemId,
                fromHomeFragment)
    }
}
