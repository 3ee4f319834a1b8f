/*
 * Carries the FAQ detail items as a navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key faqDetailsList. Reading from either source copies the stored
 * Parcelable array into a typed array. A missing key or a null value is rejected with
 * IllegalArgumentException.
 */
package com.melvilor.ui.settings.faqdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FAQDetailsFragmentArgs(
  val faqDetailsList: Array<FAQDetailsListItem>
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("faqDetailsList", this.faqDetailsList)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("faqDetailsList", this.faqDetailsList)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FAQDetailsFragmentArgs {
      // Sets the class loader so the Parcelable elements can be rebuilt from this app's classes
      // when the bundle is unparcelled.
      bundle.classLoader = FAQDetailsFragmentArgs::class.java.classLoader
      val __faqDetailsList : Array<FAQDetailsListItem>?
      if (bundle.containsKey("faqDetailsList")) {
        // getParcelableArray returns Array<Parcelable>, so each element is cast into a new typed
        // array; an element of another type throws ClassCastException.
        __faqDetailsList = bundle.getParcelableArray("faqDetailsList")?.let {
            array ->
          Array<FAQDetailsListItem>(array.size) {
                index ->
            array[index] as FAQDetailsListItem
          }
        }
        // A key that is present but maps to null also fails, because the argument is declared
        // non-null.
        if (__faqDetailsList == null) {
          throw IllegalArgumentException("Argument \"faqDetailsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"faqDetailsList\" is missing and does not have an android:defaultValue")
      }
      return FAQDetailsFragmentArgs(__faqDetailsList)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FAQDetailsFragmentArgs {
      val __faqDetailsList : Array<FAQDetailsListItem>?
      if (savedStateHandle.contains("faqDetailsList")) {
        // Mirrors fromBundle: a missing key or a null value throws, and each element is cast to
        // FAQDetailsListItem.
        __faqDetailsList = savedStateHandle.get<Array<Parcelable>>("faqDetailsList")?.let {
            array ->
          Array<FAQDetailsListItem>(array.size) {
                index ->
            array[index] as FAQDetailsListItem
          }
        }
        if (__faqDetailsList == null) {
          throw IllegalArgumentException("Argument \"faqDetailsList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"faqDetailsList\" is missing and does not have an android:defaultValue")
      }
      return FAQDetailsFragmentArgs(__faqDetailsList)
    }
  }
}
