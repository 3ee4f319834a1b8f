/*
 * Carries the single required gift card order model to the confirmation screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "giftCardPaymentData". The writers, toBundle
 * and toSavedStateHandle, store the model as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and throw UnsupportedOperationException if it is neither. The
 * readers, fromBundle and fromSavedStateHandle, first require the key to be present, then apply
 * the same type rule, then reject a null value. Writers and readers must agree on the key string,
 * or the round trip fails with the missing-argument error.
 */
package com.melvilor.ui.gift.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import java.io.Serializable

data class GiftCardConfirmationFragmentArgs(
  val giftCardPaymentData: GiftCardOrderDetailsUiModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the runtime object, so the branch is the
    // same on every call; Parcelable is tested first, so a model implementing both interfaces is
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      result.putParcelable("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      result.putSerializable("giftCardPaymentData", this.giftCardPaymentData as Serializable)
    } else {
      throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      result.set("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      result.set("giftCardPaymentData", this.giftCardPaymentData as Serializable)
    } else {
      throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftCardConfirmationFragmentArgs {
      // The class loader is set before reading so that the Bundle can rebuild the model class from
      // this app's classes when it holds parcelled data.
      bundle.classLoader = GiftCardConfirmationFragmentArgs::class.java.classLoader
      val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
      if (bundle.containsKey("giftCardPaymentData")) {
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          // bundle.get returns the stored value whichever put call wrote it, so both the
          // Parcelable and the Serializable form come back through this one cast.
          __giftCardPaymentData = bundle.get("giftCardPaymentData") as GiftCardOrderDetailsUiModel?
        } else {
          throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a missing key, so the
        // two cases give different error messages.
        if (__giftCardPaymentData == null) {
          throw IllegalArgumentException("Argument \"giftCardPaymentData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftCardPaymentData\" is missing and does not have an android:defaultValue")
      }
      return GiftCardConfirmationFragmentArgs(__giftCardPaymentData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftCardConfirmationFragmentArgs {
      val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
      if (savedStateHandle.contains("giftCardPaymentData")) {
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          // No class loader step is needed here; the typed get casts the stored value directly to
          // the model or returns null.
          __giftCardPaymentData = savedStateHandle.get<GiftCardOrderDetailsUiModel?>("giftCardPaymentData")
        } else {
          throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__giftCardPaymentData == null) {
          throw IllegalArgumentException("Argument \"giftCardPaymentData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftCardPaymentData\" is missing and does not have an android:defaultValue")
      }
      return GiftCardConfirmationFragmentArgs(__giftCardPaymentData)
    }
  }
}
