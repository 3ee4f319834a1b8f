/*
 * Carries the optional user email for the email sign-in screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same "userEmail" key. Each reader treats a missing key as
 * null, so a round trip keeps the args whether or not an email was set.
 */
package com.melvilor.ui.authentication.emailsignin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailSignInFragmentArgs(
  val userEmail: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("userEmail", this.userEmail)
    return __result
  }
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["userEmail"] = this.userEmail
    return __result
  }

  companion object {
    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSignInFragmentArgs {
      // The Bundle gets this class's class loader before any value is read from it.
      bundle.classLoader = EmailSignInFragmentArgs::class.java.classLoader
      val __userEmail : String?
      if (bundle.containsKey("userEmail")) {
        __userEmail = bundle.getString("userEmail")
      } else {
        __userEmail = null
      }
      return EmailSignInFragmentArgs(__userEmail
      )
    }

    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailSignInFragmentArgs {
      val __userEmail : String?
      if (savedStateHandle.contains("userEmail")) {
        __userEmail = savedStateHandle["userEmail"]
      } else {
        __userEmail = null
      }
      return EmailSignInFragmentArgs(__userEmail
      )
    }
  }
}
