/*
 * Holds the single required loyaltyInfo argument for the details screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "loyaltyInfo". Each conversion checks at runtime
 * whether the model type is Parcelable or Serializable. Parcelable is checked first, and
 * UnsupportedOperationException is thrown when the type is neither. The reading side rejects a
 * missing key or a null value with IllegalArgumentException, so every instance built by fromBundle
 * or fromSavedStateHandle holds a non-null model.
 */
package com.melvilor.ui.rewardsoriginal

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltySummaryUiModel

import java.io.Serializable

data class OriginalDetailsAndBenefitsFragmentArgs(
  val loyaltyInfo: OriginalLoyaltySummaryUiModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a model implementing both is stored with
    // putParcelable. fromBundle reads it back with an untyped get, so either storage form is
    // accepted.
    if (Parcelable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
      result.putParcelable("loyaltyInfo", this.loyaltyInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
      result.putSerializable("loyaltyInfo", this.loyaltyInfo as Serializable)
    } else {
      throw UnsupportedOperationException(OriginalLoyaltySummaryUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type preference as toBundle, so either container can be read
   * back by the matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
      result.set("loyaltyInfo", this.loyaltyInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
      result.set("loyaltyInfo", this.loyaltyInfo as Serializable)
    } else {
      throw UnsupportedOperationException(OriginalLoyaltySummaryUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OriginalDetailsAndBenefitsFragmentArgs {
      // Sets the class loader before any value is read, so the stored model can be rebuilt from
      // this app's classes and not from the default loader.
      bundle.classLoader = OriginalDetailsAndBenefitsFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("loyaltyInfo")) {
        throw IllegalArgumentException("Required argument \"loyaltyInfo\" is missing and does not have an android:defaultValue")
      }
      // This check runs after the key check, so a missing key is reported before an unsupported
      // model type.
      if (!Parcelable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
        throw UnsupportedOperationException(OriginalLoyaltySummaryUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val loyaltyInfo : OriginalLoyaltySummaryUiModel?
      loyaltyInfo = bundle.get("loyaltyInfo") as OriginalLoyaltySummaryUiModel?
      if (loyaltyInfo == null) {
        throw IllegalArgumentException("Argument \"loyaltyInfo\" is marked as non-null but was passed a null value.")
      }
      return OriginalDetailsAndBenefitsFragmentArgs(loyaltyInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OriginalDetailsAndBenefitsFragmentArgs {
      if (!savedStateHandle.contains("loyaltyInfo")) {
        throw IllegalArgumentException("Required argument \"loyaltyInfo\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(OriginalLoyaltySummaryUiModel::class.java)) {
        throw UnsupportedOperationException(OriginalLoyaltySummaryUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val loyaltyInfo : OriginalLoyaltySummaryUiModel?
      loyaltyInfo = savedStateHandle["loyaltyInfo"]
      if (loyaltyInfo == null) {
        throw IllegalArgumentException("Argument \"loyaltyInfo\" is marked as non-null but was passed a null value")
      }
      return OriginalDetailsAndBenefitsFragmentArgs(loyaltyInfo)
    }
  }
}
