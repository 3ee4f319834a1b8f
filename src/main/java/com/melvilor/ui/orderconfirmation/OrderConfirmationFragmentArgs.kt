/*
 * Carries the completed order into the order confirmation screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "completedOrder". The write methods store the order
 * as Parcelable or Serializable, depending on which interface CompletedOrderDto implements. The
 * read methods run the same interface check, then reject a missing or null value. A round trip
 * works only when both sides use this same key.
 */
package com.melvilor.ui.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.network.models.CompletedOrderDto
import java.io.Serializable

data class OrderConfirmationFragmentArgs(
    val completedOrder: CompletedOrderDto
) : NavArgs {
    /**
     * Builds a new Bundle that holds only the order. Parcelable is checked first, so a type that
     * implements both interfaces is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
            result.putParcelable("completedOrder", this.completedOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
            result.putSerializable("completedOrder", this.completedOrder as Serializable)
        } else {
            throw UnsupportedOperationException(CompletedOrderDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle, with the same Parcelable-first
     * choice and the same exception when neither interface applies.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
            result.set("completedOrder", this.completedOrder as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
            result.set("completedOrder", this.completedOrder as Serializable)
        } else {
            throw UnsupportedOperationException(CompletedOrderDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
            // Setting the class loader lets the bundle rebuild the order object from its stored
            // form before the cast below.
            bundle.classLoader = OrderConfirmationFragmentArgs::class.java.classLoader
            val __completedOrder : CompletedOrderDto?
            if (bundle.containsKey("completedOrder")) {
                if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
                    // If a value of another type sits under the key, this cast throws
                    // ClassCastException rather than one of the argument errors below.
                    __completedOrder = bundle.get("completedOrder") as CompletedOrderDto?
                } else {
                    throw UnsupportedOperationException(CompletedOrderDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, with a different message from
                // the missing-key case.
                if (__completedOrder == null) {
                    throw IllegalArgumentException("Argument \"completedOrder\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"completedOrder\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return OrderConfirmationFragmentArgs(__completedOrder)
        }

        /**
         * Runs the same checks and throws the same errors as fromBundle, but reads from a
         * SavedStateHandle and sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderConfirmationFragmentArgs {
            val __completedOrder : CompletedOrderDto?
            if (savedStateHandle.contains("completedOrder")) {
                if (Parcelable::class.java.isAssignableFrom(CompletedOrderDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedOrderDto::class.java)) {
                    __completedOrder = savedStateHandle.get<CompletedOrderDto?>("completedOrder")
                } else {
                    throw UnsupportedOperationException(CompletedOrderDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__completedOrder == null) {
                    throw IllegalArgumentException("Argument \"completedOrder\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"completedOrder\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return OrderConfirmationFragmentArgs(__completedOrder)
        }
    }
}
