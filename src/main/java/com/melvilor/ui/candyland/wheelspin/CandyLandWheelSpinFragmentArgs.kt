/*
 * Holds the single integer argument of the wheel-spin destination and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "spinsAvailable". The to and from methods
 * pair up, so writing with toBundle and reading with fromBundle gives an equal object; for
 * example, spinsAvailable = 3 round-trips as 3.
 */
package com.melvilor.ui.candyland.wheelspin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CandyLandWheelSpinFragmentArgs(
    val spinsAvailable: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("spinsAvailable", this.spinsAvailable)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("spinsAvailable", this.spinsAvailable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CandyLandWheelSpinFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.setClassLoader(CandyLandWheelSpinFragmentArgs::class.java.classLoader)
            val __spinsAvailable : Int
            if (bundle.containsKey("spinsAvailable")) {
                __spinsAvailable = bundle.getInt("spinsAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"spinsAvailable\" is missing and does not have an android:defaultValue")
            }
            return CandyLandWheelSpinFragmentArgs(__spinsAvailable)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CandyLandWheelSpinFragmentArgs {
            // Unlike a Bundle, the handle can hold null under the key, so presence and non-null
            // are checked separately, and each case fails with its own IllegalArgumentException.
            val __spinsAvailable : Int?
            if (savedStateHandle.contains("spinsAvailable")) {
                __spinsAvailable = savedStateHandle["spinsAvailable"]
                if (__spinsAvailable == null) {
                    throw IllegalArgumentException("Argument \"spinsAvailable\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spinsAvailable\" is missing and does not have an android:defaultValue")
            }
            return CandyLandWheelSpinFragmentArgs(__spinsAvailable)
        }
    }
}
