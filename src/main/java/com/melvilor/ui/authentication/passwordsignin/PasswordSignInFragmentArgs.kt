/*
 * Carries the arguments for the password sign-in screen and converts them to and from a Bundle or
 * SavedStateHandle under the keys "userEmail" and "authFlowFrom". The to-methods write both keys.
 * The from-methods read them back, treating a missing email as null but requiring authFlowFrom to
 * be present and non-null. authFlowFrom is stored as Parcelable when its class implements it,
 * otherwise as Serializable, and every method throws UnsupportedOperationException if it is
 * neither.
 */
package com.melvilor.ui.authentication.passwordsignin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.authentication.AuthFlowFrom
import java.io.Serializable

data class PasswordSignInFragmentArgs(
  val authFlowFrom: AuthFlowFrom,
  val userEmail: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // userEmail is written even when null, so the key is always present after this call, and
    // fromBundle reads it back as null.
    result.putString("userEmail", this.userEmail)
    // The check looks at the declared class, not the instance, so every call takes the same
    // branch, and Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.putParcelable("authFlowFrom", this.authFlowFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.putSerializable("authFlowFrom", this.authFlowFrom as Serializable)
    } else {
      throw
          UnsupportedOperationException(AuthFlowFrom::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userEmail", this.userEmail)
    if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.set("authFlowFrom", this.authFlowFrom as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
      result.set("authFlowFrom", this.authFlowFrom as Serializable)
    } else {
      throw
          UnsupportedOperationException(AuthFlowFrom::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordSignInFragmentArgs {
      // The class loader is set before reading so the bundle can unpack the stored authFlowFrom
      // object.
      bundle.classLoader = PasswordSignInFragmentArgs::class.java.classLoader
      val __userEmail : String?
      if (bundle.containsKey("userEmail")) {
        __userEmail = bundle.getString("userEmail")
      } else {
        __userEmail = null
      }
      // A missing key fails here, while a key that is present with a null value is rejected
      // separately below.
      if (!bundle.containsKey("authFlowFrom")) {
        throw IllegalArgumentException("Required argument \"authFlowFrom\" is missing and does not have an android:defaultValue")
      }
      val __authFlowFrom : AuthFlowFrom?
      if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java) ||
          Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
        // The stored value is cast back to AuthFlowFrom whichever way it was written, so a value
        // of another type makes the cast fail.
        __authFlowFrom = bundle.get("authFlowFrom") as AuthFlowFrom?
        if (__authFlowFrom == null) {
          throw IllegalArgumentException("Argument \"authFlowFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw
            UnsupportedOperationException(AuthFlowFrom::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return PasswordSignInFragmentArgs(__authFlowFrom, __userEmail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PasswordSignInFragmentArgs {
      val __userEmail : String?
      if (savedStateHandle.contains("userEmail")) {
        // As in fromBundle, a missing key and a key stored as null both give a null email.
        __userEmail = savedStateHandle["userEmail"]
      } else {
        __userEmail = null
      }
      if (!savedStateHandle.contains("authFlowFrom")) {
        throw IllegalArgumentException("Required argument \"authFlowFrom\" is missing and does not have an android:defaultValue")
      }
      val __authFlowFrom : AuthFlowFrom?
      if (Parcelable::class.java.isAssignableFrom(AuthFlowFrom::class.java) ||
          Serializable::class.java.isAssignableFrom(AuthFlowFrom::class.java)) {
        __authFlowFrom = savedStateHandle["authFlowFrom"]
        if (__authFlowFrom == null) {
          throw IllegalArgumentException("Argument \"authFlowFrom\" is marked as non-null but was passed a null value")
        }
      } else {
        throw
            UnsupportedOperationException(AuthFlowFrom::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Arguments are passed in constructor order, authFlowFrom first and userEmail second.
      return PasswordSignInFragmentArgs(__authFlowFrom, __userEmail)
    }
  }
}
