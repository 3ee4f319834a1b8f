/*
 * Holds the one required gift model argument for the preview destination. It converts that
 * argument to and from a Bundle or a SavedStateHandle, always under the key "redeemGiftUiModel".
 * When writing, it checks at runtime whether the model type is Parcelable and then whether it is
 * Serializable, and stores the value with the matching call. When reading, it accepts either kind
 * and casts the value back to the model type. Reading throws IllegalArgumentException when the key
 * is absent or holds null, and every method throws UnsupportedOperationException if the type is
 * neither Parcelable nor Serializable.
 */
package com.melvilor.ui.gift.redeemgiftpreview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import java.io.Serializable

data class RedeemGiftPreviewFragmentArgs(
  val redeemGiftUiModel: RedeemGiftUiModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a model type that implements both is stored
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
      result.putParcelable("redeemGiftUiModel", this.redeemGiftUiModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
      result.putSerializable("redeemGiftUiModel", this.redeemGiftUiModel as Serializable)
    } else {
      throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type order as toBundle, but writes into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
      result.set("redeemGiftUiModel", this.redeemGiftUiModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
      result.set("redeemGiftUiModel", this.redeemGiftUiModel as Serializable)
    } else {
      throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RedeemGiftPreviewFragmentArgs {
      // Points the bundle at this class's loader so the model class can be found when its contents
      // are read back.
      bundle.setClassLoader(RedeemGiftPreviewFragmentArgs::class.java.classLoader)
      val __redeemGiftUiModel : RedeemGiftUiModel?
      if (bundle.containsKey("redeemGiftUiModel")) {
        if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
          // Uses an untyped get followed by a cast, so a non-null value of another type under this
          // key throws ClassCastException here instead of being treated as missing.
          __redeemGiftUiModel = bundle.get("redeemGiftUiModel") as RedeemGiftUiModel?
        } else {
          throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present but hold null; this case is rejected because the model property
        // is non-null.
        if (__redeemGiftUiModel == null) {
          throw IllegalArgumentException("Argument \"redeemGiftUiModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redeemGiftUiModel\" is missing and does not have an android:defaultValue")
      }
      return RedeemGiftPreviewFragmentArgs(__redeemGiftUiModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedeemGiftPreviewFragmentArgs {
      val __redeemGiftUiModel : RedeemGiftUiModel?
      if (savedStateHandle.contains("redeemGiftUiModel")) {
        if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
          // A typed get with the nullable model type; the null check and missing-key check that
          // follow match fromBundle.
          __redeemGiftUiModel = savedStateHandle.get<RedeemGiftUiModel?>("redeemGiftUiModel")
        } else {
          throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__redeemGiftUiModel == null) {
          throw IllegalArgumentException("Argument \"redeemGiftUiModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redeemGiftUiModel\" is missing and does not have an android:defaultValue")
      }
      return RedeemGiftPreviewFragmentArgs(__redeemGiftUiModel)
    }
  }
}
