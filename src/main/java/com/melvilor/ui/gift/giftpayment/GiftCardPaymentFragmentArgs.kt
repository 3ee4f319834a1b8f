/*
 * Carries the gift card order that the payment screen requires, moving it into and out of a Bundle
 * or a SavedStateHandle under the key "giftCardPaymentData". The two writers store the model as
 * Parcelable if its class is Parcelable, otherwise as Serializable, and throw if it is neither.
 * The two readers read the same key and reject both a missing key and a null value. The key string
 * has to match between the writers and the readers, and also the key that
 * GiftCardPaymentFragmentDirections writes for the confirmation screen.
 */
package com.melvilor.ui.gift.giftpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import java.io.Serializable

/**
 * The only property is non-null, so every reader must either produce a model or throw.
 */
data class GiftCardPaymentFragmentArgs(
  val giftCardPaymentData: GiftCardOrderDetailsUiModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class that implements both is stored as
    // Parcelable. The test looks at the declared class, not at the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      result.putParcelable("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java))
        {
      result.putSerializable("giftCardPaymentData", this.giftCardPaymentData as Serializable)
    } else {
      // Reached only when the model class implements neither interface. The failure happens when
      // the method runs, not when the code is compiled.
      throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
      // The same Parcelable-first order as toBundle, so both containers hold the value in the same
      // form.
      result.set("giftCardPaymentData", this.giftCardPaymentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java))
        {
      result.set("giftCardPaymentData", this.giftCardPaymentData as Serializable)
    } else {
      throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftCardPaymentFragmentArgs {
      // The class loader is set before any read so that the bundle can unmarshal the app's own
      // model class.
      bundle.classLoader = GiftCardPaymentFragmentArgs::class.java.classLoader
      val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
      if (bundle.containsKey("giftCardPaymentData")) {
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          // bundle.get returns an untyped value, and the cast to the nullable model type lets a
          // stored null through to the check below.
          __giftCardPaymentData = bundle.get("giftCardPaymentData") as GiftCardOrderDetailsUiModel?
        } else {
          throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here. A key that is absent is rejected
        // in the else branch, so the two cases give different messages.
        if (__giftCardPaymentData == null) {
          throw IllegalArgumentException("Argument \"giftCardPaymentData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftCardPaymentData\" is missing and does not have an android:defaultValue")
      }
      return GiftCardPaymentFragmentArgs(__giftCardPaymentData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftCardPaymentFragmentArgs {
      val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
      if (savedStateHandle.contains("giftCardPaymentData")) {
        if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
          __giftCardPaymentData =
              savedStateHandle.get<GiftCardOrderDetailsUiModel?>("giftCardPaymentData")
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
      return GiftCardPaymentFragmentArgs(__giftCardPaymentData)
    }
  }
}
