/*
 * Carries one required gift-card order model between a navigation destination and either a Bundle
 * or a SavedStateHandle, always under the key "giftCardPaymentData". The two instance methods
 * write the model, picking Parcelable or Serializable storage by a runtime check of the model's
 * class. The two companion factories read it back and reject a missing key or a stored null.
 * Writers and readers must keep the same key string, or the round trip fails with the
 * missing-argument error.
 */
package com.melvilor.ui.gift.giftcheckout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import java.io.Serializable

data class GiftCardCheckoutFragmentArgs(
    val giftCardPaymentData: GiftCardOrderDetailsUiModel,
) : NavArgs {
    /**
     * The cast warning is suppressed because each cast runs only after isAssignableFrom has
     * confirmed that the model class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored as
        // Parcelable. A model that implements neither throws UnsupportedOperationException, and no
        // Bundle is returned.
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
        // The same Parcelable-then-Serializable order applies here, so a handle built this way
        // holds the model under the same key that fromSavedStateHandle reads.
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
        fun fromBundle(bundle: Bundle): GiftCardCheckoutFragmentArgs {
            // Setting the Bundle's class loader to this app's loader lets a parcelled model of an
            // app class be recreated when it is read below.
            bundle.classLoader = GiftCardCheckoutFragmentArgs::class.java.classLoader
            val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
            if (bundle.containsKey("giftCardPaymentData")) {
                // This check only confirms that the model type can be stored. The value itself is
                // then cast to the model type, so any other type stored under the key fails with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) || Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
                    __giftCardPaymentData =
                            bundle.get("giftCardPaymentData") as GiftCardOrderDetailsUiModel?
                } else {
                    throw UnsupportedOperationException(GiftCardOrderDetailsUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, so a returned instance
                // always has a non-null model.
                if (__giftCardPaymentData == null) {
                    throw IllegalArgumentException("Argument \"giftCardPaymentData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value declared, an absent key is an error and is never filled
                // in.
                throw IllegalArgumentException("Required argument \"giftCardPaymentData\" is missing and does not have an android:defaultValue")
            }
            return GiftCardCheckoutFragmentArgs(__giftCardPaymentData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftCardCheckoutFragmentArgs {
            // Applies the same rules as fromBundle: an absent key and a stored null both throw
            // IllegalArgumentException, and anything else is wrapped in a new instance.
            val __giftCardPaymentData : GiftCardOrderDetailsUiModel?
            if (savedStateHandle.contains("giftCardPaymentData")) {
                if (Parcelable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java) || Serializable::class.java.isAssignableFrom(GiftCardOrderDetailsUiModel::class.java)) {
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
            return GiftCardCheckoutFragmentArgs(__giftCardPaymentData)
        }
    }
}
