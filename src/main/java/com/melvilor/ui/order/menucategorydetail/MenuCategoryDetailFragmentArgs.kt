/*
 * Holds the arguments for the menu category detail destination and converts them to and from a
 * Bundle and a SavedStateHandle under the keys menuCategoryDetailFetchArgs and fromHomeFragment.
 * The writers pick Parcelable or Serializable storage by checking the fetch-args class at runtime,
 * and the readers accept the value only if that class is one of the two. The fetch args are
 * required and must be non-null, while fromHomeFragment falls back to false when its key is
 * absent.
 */
package com.melvilor.ui.order.menucategorydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import java.io.Serializable

data class MenuCategoryDetailFragmentArgs(
  val menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs,
  val fromHomeFragment: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is stored with
    // putParcelable. The check is on the declared class, so every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
      result.putParcelable("menuCategoryDetailFetchArgs",
          this.menuCategoryDetailFetchArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
      result.putSerializable("menuCategoryDetailFetchArgs",
          this.menuCategoryDetailFetchArgs as Serializable)
    } else {
      // Reached only when the class implements neither interface, before anything has been
      // written.
      throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Always written, even when false, so fromBundle reads the stored value rather than falling
    // back to its default.
    result.putBoolean("fromHomeFragment", this.fromHomeFragment)
    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
      result.set("menuCategoryDetailFetchArgs", this.menuCategoryDetailFetchArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
      result.set("menuCategoryDetailFetchArgs", this.menuCategoryDetailFetchArgs as Serializable)
    } else {
      throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fromHomeFragment", this.fromHomeFragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MenuCategoryDetailFragmentArgs {
      // Set before any read so that Parcelable values of this app's classes can be unparcelled.
      bundle.classLoader = MenuCategoryDetailFragmentArgs::class.java.classLoader
      val __menuCategoryDetailFetchArgs : MenuCategoryDetailFetchArgs?
      if (bundle.containsKey("menuCategoryDetailFetchArgs")) {
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          // The untyped get works for both storage forms; a value of another type makes the cast
          // throw ClassCastException.
          __menuCategoryDetailFetchArgs =
              bundle.get("menuCategoryDetailFetchArgs") as MenuCategoryDetailFetchArgs?
        } else {
          throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because the
        // property is non-null.
        if (__menuCategoryDetailFetchArgs == null) {
          throw IllegalArgumentException("Argument \"menuCategoryDetailFetchArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menuCategoryDetailFetchArgs\" is missing and does not have an android:defaultValue")
      }
      val __fromHomeFragment : Boolean
      // A missing flag is not an error. For example, a bundle holding only
      // menuCategoryDetailFetchArgs gives fromHomeFragment = false.
      if (bundle.containsKey("fromHomeFragment")) {
        // getBoolean returns false for a null or non-boolean entry instead of throwing.
        __fromHomeFragment = bundle.getBoolean("fromHomeFragment")
      } else {
        __fromHomeFragment = false
      }
      return MenuCategoryDetailFragmentArgs(__menuCategoryDetailFetchArgs, __fromHomeFragment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MenuCategoryDetailFragmentArgs {
      val __menuCategoryDetailFetchArgs : MenuCategoryDetailFetchArgs?
      if (savedStateHandle.contains("menuCategoryDetailFetchArgs")) {
        if (Parcelable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MenuCategoryDetailFetchArgs::class.java)) {
          __menuCategoryDetailFetchArgs =
              savedStateHandle.get<MenuCategoryDetailFetchArgs?>("menuCategoryDetailFetchArgs")
        } else {
          throw UnsupportedOperationException(MenuCategoryDetailFetchArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__menuCategoryDetailFetchArgs == null) {
          throw IllegalArgumentException("Argument \"menuCategoryDetailFetchArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menuCategoryDetailFetchArgs\" is missing and does not have an android:defaultValue")
      }
      val __fromHomeFragment : Boolean?
      if (savedStateHandle.contains("fromHomeFragment")) {
        // The stored value is read as a nullable Boolean, so an explicit null under this key
        // throws below, unlike the bundle path.
        __fromHomeFragment = savedStateHandle["fromHomeFragment"]
        if (__fromHomeFragment == null) {
          throw IllegalArgumentException("Argument \"fromHomeFragment\" of type boolean does not support null values")
        }
      } else {
        __fromHomeFragment = false
      }
      // Both values have passed their null checks here, so the smart casts to non-null types hold.
      return MenuCategoryDetailFragmentArgs(__menuCategoryDetailFetchArgs, __fromHomeFragment)
    }
  }
}
