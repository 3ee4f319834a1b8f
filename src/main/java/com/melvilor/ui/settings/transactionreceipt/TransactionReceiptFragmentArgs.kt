/*
 * Holds the one required navigation argument, a TransactionHistoryOrderDto, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "transactionHistoryOrder". Writing picks the
 * Parcelable or Serializable form by checking at runtime which interface the DTO class implements.
 * Reading requires the key to be present and its value to be non-null, and throws
 * IllegalArgumentException otherwise. If the class implements neither interface, every conversion
 * throws UnsupportedOperationException. The pairs toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle are meant to round-trip each other.
 */
package com.melvilor.ui.settings.transactionreceipt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.network.models.TransactionHistoryOrderDto
import java.io.Serializable

public data class TransactionReceiptFragmentArgs(
  public val transactionHistoryOrder: TransactionHistoryOrderDto,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a DTO that implements both interfaces is stored as
    // Parcelable. fromBundle reads either form with the same get call.
    if (Parcelable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
      result.putParcelable("transactionHistoryOrder", this.transactionHistoryOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
      result.putSerializable("transactionHistoryOrder", this.transactionHistoryOrder as
          Serializable)
    } else {
      throw UnsupportedOperationException(TransactionHistoryOrderDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a new SavedStateHandle with set, so the same key and the same
   * Parcelable-first choice apply.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
      result.set("transactionHistoryOrder", this.transactionHistoryOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
      result.set("transactionHistoryOrder", this.transactionHistoryOrder as Serializable)
    } else {
      throw UnsupportedOperationException(TransactionHistoryOrderDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransactionReceiptFragmentArgs {
      // Gives the bundle a class loader that can see this app's classes, so a Parcelable DTO can
      // be unmarshalled when the bundle is read.
      bundle.setClassLoader(TransactionReceiptFragmentArgs::class.java.getClassLoader())
      val __transactionHistoryOrder : TransactionHistoryOrderDto?
      if (bundle.containsKey("transactionHistoryOrder")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
          // The nullable cast lets a stored null reach the null check below instead of failing
          // here. A stored value of another type fails this cast.
          __transactionHistoryOrder =
              bundle.get("transactionHistoryOrder") as TransactionHistoryOrderDto?
        } else {
          throw UnsupportedOperationException(TransactionHistoryOrderDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null and a missing key are rejected separately, each with its own
        // IllegalArgumentException message.
        if (__transactionHistoryOrder == null) {
          throw IllegalArgumentException("Argument \"transactionHistoryOrder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionHistoryOrder\" is missing and does not have an android:defaultValue")
      }
      return TransactionReceiptFragmentArgs(__transactionHistoryOrder)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionReceiptFragmentArgs {
      val __transactionHistoryOrder : TransactionHistoryOrderDto?
      if (savedStateHandle.contains("transactionHistoryOrder")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionHistoryOrderDto::class.java)) {
          __transactionHistoryOrder =
              savedStateHandle.get<TransactionHistoryOrderDto?>("transactionHistoryOrder")
        } else {
          throw UnsupportedOperationException(TransactionHistoryOrderDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transactionHistoryOrder == null) {
          throw IllegalArgumentException("Argument \"transactionHistoryOrder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionHistoryOrder\" is missing and does not have an android:defaultValue")
      }
      return TransactionReceiptFragmentArgs(__transactionHistoryOrder)
    }
  }
}
