/*
 * Carries the single required RedeemGiftUiModel argument for the success fragment and converts it
 * to and from a Bundle or a SavedStateHandle under the key redeemGiftUiModel. Every conversion
 * first checks by reflection whether the model's class is Parcelable or Serializable, prefers
 * Parcelable, and throws UnsupportedOperationException if it is neither. The reading side also
 * throws IllegalArgumentException when the key is absent or maps to null. As a result, any
 * instance built through fromBundle or fromSavedStateHandle holds a non-null model.
 */
package com.melvilor.ui.gift.redeemgiftsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel
import java.io.Serializable

public data class RedeemGiftSuccessFragmentArgs(
    public val redeemGiftUiModel: RedeemGiftUiModel,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class rather than the instance, so every call takes the
        // same branch, and Parcelable wins if the class implements both.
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
     * Mirrors toBundle for places that take arguments through a SavedStateHandle, using the same
     * key and the same type rule.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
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

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RedeemGiftSuccessFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own model class when it
            // reads a parcelled value.
            bundle.setClassLoader(RedeemGiftSuccessFragmentArgs::class.java.classLoader)
            val __redeemGiftUiModel : RedeemGiftUiModel?
            if (bundle.containsKey("redeemGiftUiModel")) {
                if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
                    // get returns the value untyped; casting to the nullable type lets a stored
                    // null through to the explicit check below, while a value of another type
                    // fails the cast with ClassCastException.
                    __redeemGiftUiModel = bundle.get("redeemGiftUiModel") as RedeemGiftUiModel?
                } else {
                    throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__redeemGiftUiModel == null) {
                    throw IllegalArgumentException("Argument \"redeemGiftUiModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value give different messages, so a crash shows whether
                // the argument was omitted or passed empty.
                throw IllegalArgumentException("Required argument \"redeemGiftUiModel\" is missing and does not have an android:defaultValue")
            }
            return RedeemGiftSuccessFragmentArgs(__redeemGiftUiModel)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RedeemGiftSuccessFragmentArgs {
            val __redeemGiftUiModel : RedeemGiftUiModel?
            if (savedStateHandle.contains("redeemGiftUiModel")) {
                if (Parcelable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(RedeemGiftUiModel::class.java)) {
                    // Reads through the handle's get operator, with the result type taken from the
                    // declared nullable variable.
                    __redeemGiftUiModel = savedStateHandle["redeemGiftUiModel"]
                } else {
                    throw UnsupportedOperationException(RedeemGiftUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as fromBundle, so both readers reject a stored null in the same
                // way.
                if (__redeemGiftUiModel == null) {
                    throw IllegalArgumentException("Argument \"redeemGiftUiModel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"redeemGiftUiModel\" is missing and does not have an android:defaultValue")
            }
            return RedeemGiftSuccessFragmentArgs(__redeemGiftUiModel)
        }
    }
}
