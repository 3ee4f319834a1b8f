/*
 * Carries the six optional inputs for the locations screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys that equal the property names. toBundle and
 * toSavedStateHandle write every key, including null values, and fromBundle and
 * fromSavedStateHandle read each key back, falling back to the constructor's defaults only when a
 * key is absent. For the three object-typed arguments, both directions choose Parcelable storage
 * first and Serializable second, by checking at run time which interface the argument's class
 * implements. Because writer and reader share the same literal keys, renaming a key means changing
 * it in all four methods.
 */
package com.melvilor.ui.locations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import java.io.Serializable

/**
 * Immutable argument set in which every property has a default, so LocationsFragmentArgs() means
 * no product or category context, navigate-back on, menu toast off, and no change or origin
 * recorded. The defaults true and false are repeated literally in both from methods and must be
 * kept in step with these.
 */
data class LocationsFragmentArgs(
    val productDetailsFetchArgs: ProductDetailsFetchArgs? = null,
    val menuCategoryDetailsFetchArgs: MenuCategoryDetailFetchArgs? = null,
    val shouldNavigateBackAfterLocations: Boolean = true,
    val shouldShowMenuToastMessage: Boolean = false,
    val locationChanged: LocationChanged? = null,
    val locationSelectionOrigin: String? = null
) : NavArgs {
    /**
     * Builds a fresh Bundle holding all six keys; nullable values are written even when null, so a
     * later fromBundle finds the key present and restores null instead of applying a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The class check, not the value, selects the put method, so a null
        // productDetailsFetchArgs still goes through putParcelable when the class is Parcelable.
        // If the class implements neither interface, no entry is written for this key.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
            result.putParcelable("productDetailsFetchArgs",
                this.productDetailsFetchArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
            result.putSerializable("productDetailsFetchArgs",
                this.productDetailsFetchArgs as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
            result.putParcelable("menuCategoryDetailsFetchArgs",
                this.menuCategoryDetailsFetchArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
            result.putSerializable("menuCategoryDetailsFetchArgs",
                this.menuCategoryDetailsFetchArgs as Serializable?)
        }
        // Both booleans are written unconditionally, so a Bundle from this method always overrides
        // the read-side defaults; for example, shouldNavigateBackAfterLocations = false reads back
        // as false, not true.
        result.putBoolean("shouldNavigateBackAfterLocations", this.shouldNavigateBackAfterLocations)
        result.putBoolean("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
        if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
            result.putParcelable("locationChanged", this.locationChanged as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
            result.putSerializable("locationChanged", this.locationChanged as Serializable?)
        }
        // putString accepts null, which keeps the key present with a null value.
        result.putString("locationSelectionOrigin", this.locationSelectionOrigin)
        return result
    }

    /**
     * Mirrors toBundle key for key but stores into a SavedStateHandle; the cast to Parcelable? or
     * Serializable? only decides which static type reaches set, following the same class-based
     * order as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
            result.set("productDetailsFetchArgs", this.productDetailsFetchArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
            result.set("productDetailsFetchArgs", this.productDetailsFetchArgs as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
            result.set("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs as
                    Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
            result.set("menuCategoryDetailsFetchArgs", this.menuCategoryDetailsFetchArgs as
                    Serializable?)
        }
        // Booleans are stored boxed; fromSavedStateHandle rejects a present key whose value is
        // null for these two arguments.
        result.set("shouldNavigateBackAfterLocations", this.shouldNavigateBackAfterLocations)
        result.set("shouldShowMenuToastMessage", this.shouldShowMenuToastMessage)
        if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java)) {
            result.set("locationChanged", this.locationChanged as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
            result.set("locationChanged", this.locationChanged as Serializable?)
        }
        result.set("locationSelectionOrigin", this.locationSelectionOrigin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationsFragmentArgs {
            // Sets this class's loader on the Bundle before any read so that the app's own
            // Parcelable classes can be instantiated when the Bundle's contents are unparcelled.
            bundle.classLoader = LocationsFragmentArgs::class.java.classLoader
            val __productDetailsFetchArgs : ProductDetailsFetchArgs?
            if (bundle.containsKey("productDetailsFetchArgs")) {
                // A present key with a null value yields null, the same as an absent key; a
                // present value of another type fails at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    __productDetailsFetchArgs =
                        bundle.get("productDetailsFetchArgs") as ProductDetailsFetchArgs?
                } else {
                    // Reached only when the argument class implements neither Parcelable nor
                    // Serializable; reading then fails even though the key exists in the Bundle.
                    throw UnsupportedOperationException(ProductDetailsFetchArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productDetailsFetchArgs  = null
            }
            val __menuCategoryDetailsFetchArgs : MenuCategoryDetailFetchArgs?
            if (bundle.containsKey("menuCategoryDetailsFetchArgs")) {
                if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    __menuCategoryDetailsFetchArgs =
                        bundle.get("menuCategoryDetailsFetchArgs") as MenuCategoryDetailFetchArgs?
                } else {
                    throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __menuCategoryDetailsFetchArgs  = null
            }
            val __shouldNavigateBackAfterLocations : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would silently replace the default of true; an empty Bundle therefore yields
            // true here and false for shouldShowMenuToastMessage below.
            if (bundle.containsKey("shouldNavigateBackAfterLocations")) {
                __shouldNavigateBackAfterLocations =
                    bundle.getBoolean("shouldNavigateBackAfterLocations")
            } else {
                __shouldNavigateBackAfterLocations  = true
            }
            val __shouldShowMenuToastMessage : Boolean
            if (bundle.containsKey("shouldShowMenuToastMessage")) {
                __shouldShowMenuToastMessage = bundle.getBoolean("shouldShowMenuToastMessage")
            } else {
                __shouldShowMenuToastMessage  = false
            }
            val __locationChanged : LocationChanged?
            if (bundle.containsKey("locationChanged")) {
                if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
                    __locationChanged = bundle.get("locationChanged") as LocationChanged?
                } else {
                    throw UnsupportedOperationException(LocationChanged::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __locationChanged  = null
            }
            val __locationSelectionOrigin : String?
            if (bundle.containsKey("locationSelectionOrigin")) {
                // getString can still return null when the key was stored as null or holds a value
                // that is not a String.
                __locationSelectionOrigin = bundle.getString("locationSelectionOrigin")
            } else {
                __locationSelectionOrigin  = null
            }
            // Arguments are positional and follow the constructor's declaration order, so
            // reordering the properties requires reordering this call.
            return LocationsFragmentArgs(__productDetailsFetchArgs, __menuCategoryDetailsFetchArgs,
                __shouldNavigateBackAfterLocations, __shouldShowMenuToastMessage,
                __locationChanged, __locationSelectionOrigin)
        }

        /**
         * Same key-by-key reading and the same defaults as fromBundle, but against a
         * SavedStateHandle, so no class loader is set before the reads.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationsFragmentArgs {
            val __productDetailsFetchArgs : ProductDetailsFetchArgs?
            if (savedStateHandle.contains("productDetailsFetchArgs")) {
                if (Parcelable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductDetailsFetchArgs::class.java)) {
                    __productDetailsFetchArgs =
                        savedStateHandle.get<ProductDetailsFetchArgs?>("productDetailsFetchArgs")
                } else {
                    throw UnsupportedOperationException(ProductDetailsFetchArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __productDetailsFetchArgs  = null
            }
            val __menuCategoryDetailsFetchArgs : MenuCategoryDetailFetchArgs?
            if (savedStateHandle.contains("menuCategoryDetailsFetchArgs")) {
                if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)
                    || Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
                    __menuCategoryDetailsFetchArgs =
                        savedStateHandle.get<MenuCategoryDetailFetchArgs?>("menuCategoryDetailsFetchArgs")
                } else {
                    throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __menuCategoryDetailsFetchArgs  = null
            }
            // Declared nullable so the handle's raw value can be checked for null before it
            // reaches the non-null constructor parameter.
            val __shouldNavigateBackAfterLocations : Boolean?
            if (savedStateHandle.contains("shouldNavigateBackAfterLocations")) {
                __shouldNavigateBackAfterLocations =
                    savedStateHandle.get<Boolean>("shouldNavigateBackAfterLocations")
                // A key that exists but maps to null is an error for a boolean argument rather
                // than a fall-back to the default; for example, a handle where
                // set("shouldNavigateBackAfterLocations", null) was called makes this method
                // throw.
                if (__shouldNavigateBackAfterLocations == null) {
                    throw IllegalArgumentException("Argument \"shouldNavigateBackAfterLocations\" of type boolean does not support null values")
                }
            } else {
                // Only a key that is missing entirely gets the default, matching the constructor
                // and fromBundle.
                __shouldNavigateBackAfterLocations  = true
            }
            val __shouldShowMenuToastMessage : Boolean?
            if (savedStateHandle.contains("shouldShowMenuToastMessage")) {
                __shouldShowMenuToastMessage =
                    savedStateHandle.get<Boolean>("shouldShowMenuToastMessage")
                if (__shouldShowMenuToastMessage == null) {
                    throw IllegalArgumentException("Argument \"shouldShowMenuToastMessage\" of type boolean does not support null values")
                }
            } else {
                __shouldShowMenuToastMessage  = false
            }
            val __locationChanged : LocationChanged?
            if (savedStateHandle.contains("locationChanged")) {
                if (Parcelable::class.java.isAssignableFrom(LocationChanged::class.java) ||
                    Serializable::class.java.isAssignableFrom(LocationChanged::class.java)) {
                    __locationChanged = savedStateHandle.get<LocationChanged?>("locationChanged")
                } else {
                    throw UnsupportedOperationException(LocationChanged::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __locationChanged  = null
            }
            val __locationSelectionOrigin : String?
            if (savedStateHandle.contains("locationSelectionOrigin")) {
                // Unlike the three object-typed arguments, the String is read without an interface
                // check, and a stored null comes back as null.
                __locationSelectionOrigin = savedStateHandle.get<String?>("locationSelectionOrigin")
            } else {
                __locationSelectionOrigin  = null
            }
            // Both booleans are known to be non-null here, since every path that leaves them null
            // has already thrown.
            return LocationsFragmentArgs(__productDetailsFetchArgs, __menuCategoryDetailsFetchArgs,
                __shouldNavigateBackAfterLocations, __shouldShowMenuToastMessage,
                __locationChanged, __locationSelectionOrigin)
        }
    }
}
