/*
 * Carries one navigation argument, customGiftCents, an Int that defaults to 0. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the key customGiftCents, and reading
 * falls back to 0 when the key is absent.
 */
package com.melvilor.ui.gift.customgift

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CustomGiftFragmentArgs(
  val customGiftCents: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("customGiftCents", this.customGiftCents)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["customGiftCents"] = this.customGiftCents
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomGiftFragmentArgs {
      bundle.setClassLoader(CustomGiftFragmentArgs::class.java.classLoader)
      val __customGiftCents : Int
      if (bundle.containsKey("customGiftCents")) {
        __customGiftCents = bundle.getInt("customGiftCents")
      } else {
        __customGiftCents = 0
      }
      return CustomGiftFragmentArgs(__customGiftCents)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomGiftFragmentArgs {
      val __customGiftCents : Int?
      if (savedStateHandle.contains("customGiftCents")) {
        // A key that is present but holds null is rejected with an exception instead of falling
        // back to 0, since this Int argument cannot be null.
        __customGiftCents = savedStateHandle["customGiftCents"]
        if (__customGiftCents == null) {
          throw IllegalArgumentException("Argument \"customGiftCents\" of type integer does not support null values")
        }
      } else {
        __customGiftCents = 0
      }
      return CustomGiftFragmentArgs(__customGiftCents)
    }
  }
}
