/*
 * Carries the one navigation argument customTipCents, an Int that defaults to 0, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "customTipCents".
 */
package com.melvilor.ui.customtip

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomTipFragmentArgs(
    val customTipCents: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("customTipCents", this.customTipCents)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("customTipCents", this.customTipCents)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomTipFragmentArgs {
            // The class loader is set before any read so values in the bundle resolve against this
            // class's loader.
            bundle.classLoader = CustomTipFragmentArgs::class.java.classLoader
            val __customTipCents : Int
            // A missing key gives 0, the same as the constructor default, so an empty bundle
            // yields CustomTipFragmentArgs(0).
            if (bundle.containsKey("customTipCents")) {
                __customTipCents = bundle.getInt("customTipCents")
            } else {
                __customTipCents = 0
            }
            return CustomTipFragmentArgs(__customTipCents)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomTipFragmentArgs {
            val __customTipCents : Int?
            if (savedStateHandle.contains("customTipCents")) {
                __customTipCents = savedStateHandle["customTipCents"]
                // Unlike fromBundle, a key that is present but holds null is rejected with
                // IllegalArgumentException instead of falling back to 0.
                if (__customTipCents == null) {
                    throw IllegalArgumentException("Argument \"customTipCents\" of type integer does not support null values")
                }
            } else {
                __customTipCents = 0
            }
            return CustomTipFragmentArgs(__customTipCents)
        }
    }
}
