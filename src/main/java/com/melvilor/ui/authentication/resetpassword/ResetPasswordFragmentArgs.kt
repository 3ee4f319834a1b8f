/*
 * Carries the optional userEmail navigation argument for the reset-password screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "userEmail". The readers in the
 * companion object mirror the writers, so a round trip keeps the value. A missing key yields a
 * null email rather than an error, so the screen can be opened with no arguments.
 */
package com.melvilor.ui.authentication.resetpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
  val userEmail: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userEmail", this.userEmail)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userEmail", this.userEmail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // A Bundle uses its class loader when it unparcels its contents, so it is set before any
      // value is read.
      bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
      // Both an absent key and a key stored with a null value give a null userEmail.
      val __userEmail : String?
      if (bundle.containsKey("userEmail")) {
        __userEmail = bundle.getString("userEmail")
      } else {
        __userEmail = null
      }
      return ResetPasswordFragmentArgs(__userEmail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
      // Uses the same fallback as fromBundle, so an empty handle gives
      // ResetPasswordFragmentArgs(null).
      val __userEmail : String?
      if (savedStateHandle.contains("userEmail")) {
        __userEmail = savedStateHandle["userEmail"]
      } else {
        __userEmail = null
      }
      return ResetPasswordFragmentArgs(__userEmail)
    }
  }
}
