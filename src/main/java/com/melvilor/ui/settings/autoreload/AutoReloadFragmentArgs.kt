/*
 * Carries the one required AutoReloadArgs navigation argument for the auto-reload screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "autoReloadArgs". Writing
 * picks the storage call by checking at runtime whether AutoReloadArgs is Parcelable or
 * Serializable. Reading requires the key to be present and its value non-null, and throws
 * otherwise. Each to/from pair must use the same key string, or values written by one side cannot
 * be read by the other.
 */
package com.melvilor.ui.settings.autoreload

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs

import java.io.Serializable

data class AutoReloadFragmentArgs(
  val autoReloadArgs: AutoReloadArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
      result.putParcelable("autoReloadArgs", this.autoReloadArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
      result.putSerializable("autoReloadArgs", this.autoReloadArgs as Serializable)
    } else {
      // The check is made on the class, not on the instance, so if AutoReloadArgs implements
      // neither interface, every call fails here.
      throw UnsupportedOperationException(AutoReloadArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
      result.set("autoReloadArgs", this.autoReloadArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
      result.set("autoReloadArgs", this.autoReloadArgs as Serializable)
    } else {
      throw UnsupportedOperationException(AutoReloadArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoReloadFragmentArgs {
      // Setting the class loader lets the Bundle rebuild AutoReloadArgs from the app's own classes
      // when it is read back.
      bundle.classLoader = AutoReloadFragmentArgs::class.java.classLoader
      val __autoReloadArgs : AutoReloadArgs?
      if (bundle.containsKey("autoReloadArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
          // The cast throws ClassCastException if the key holds a value of some other type.
          __autoReloadArgs = bundle.get("autoReloadArgs") as AutoReloadArgs?
        } else {
          throw UnsupportedOperationException(AutoReloadArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, so the returned object never holds a
        // null argument.
        if (__autoReloadArgs == null) {
          throw IllegalArgumentException("Argument \"autoReloadArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists for this argument, so a missing key is an error and not a fallback.
        throw IllegalArgumentException("Required argument \"autoReloadArgs\" is missing and does not have an android:defaultValue")
      }
      return AutoReloadFragmentArgs(__autoReloadArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutoReloadFragmentArgs {
      val __autoReloadArgs : AutoReloadArgs?
      if (savedStateHandle.contains("autoReloadArgs")) {
        if (Parcelable::class.java.isAssignableFrom(AutoReloadArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoReloadArgs::class.java)) {
          // Unlike fromBundle, this path sets no class loader and reads the value through a typed
          // get.
          __autoReloadArgs = savedStateHandle["autoReloadArgs"]
        } else {
          throw UnsupportedOperationException(AutoReloadArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__autoReloadArgs == null) {
          throw IllegalArgumentException("Argument \"autoReloadArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"autoReloadArgs\" is missing and does not have an android:defaultValue")
      }
      return AutoReloadFragmentArgs(__autoReloadArgs)
    }
  }
}
