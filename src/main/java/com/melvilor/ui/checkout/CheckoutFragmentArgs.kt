/*
 * Carries the six inputs of a checkout screen and converts them to and from the two containers
 * that Android navigation uses: a Bundle and a SavedStateHandle. Writer and reader use the same
 * six string keys, so toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle, and renaming a key on one side only breaks the round trip. Each
 * object-typed field is stored as Parcelable if its class implements Parcelable, else as
 * Serializable, chosen by a class check that is identical on both sides. The readers require five
 * keys and reject a missing key or a null value with IllegalArgumentException, while
 * googlePayPaymentMethod is optional and becomes null when absent.
 */
package com.melvilor.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.adyen.checkout.components.core.PaymentMethod
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderSummaryDto
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Holds the arguments in memory; only googlePayPaymentMethod has a default, null, which matches it
 * being the one key both readers accept as missing.
 */
data class CheckoutFragmentArgs(
  val orderRequest: CreateOrderRequestBody,
  val orderSummary: OrderSummaryDto,
  val paymentDetails: PaymentDetailsDomainData,
  val creditCardIds: Array<String>,
  val isGooglePayAvailable: Boolean,
  val googlePayPaymentMethod: PaymentMethod? = null
) : NavArgs {
  /**
   * Builds a new Bundle on each call, writing every field under the key that fromBundle reads. For
   * the three required objects, Parcelable wins over Serializable: a class implementing both goes
   * through putParcelable, and one implementing neither makes the call throw
   * UnsupportedOperationException before any Bundle is returned.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime value, so its outcome is fixed per
    // type and is the same on every call; the cast in the chosen branch depends on it.
    if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
      result.putParcelable("orderRequest", this.orderRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
      result.putSerializable("orderRequest", this.orderRequest as Serializable)
    } else {
      throw UnsupportedOperationException(CreateOrderRequestBody::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same Parcelable-first choice as for orderRequest, under the key fromBundle reads for the
    // summary.
    if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
      result.putParcelable("orderSummary", this.orderSummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
      result.putSerializable("orderSummary", this.orderSummary as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSummaryDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same pattern again; a throw here leaves the partly filled Bundle unreturned.
    if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
      result.putParcelable("paymentDetails", this.paymentDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
      result.putSerializable("paymentDetails", this.paymentDetails as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // An empty array is stored and read back as empty, which fromBundle accepts because it rejects
    // only null.
    result.putStringArray("creditCardIds", this.creditCardIds)
    // false is written explicitly, so the key is present and the required-key check in fromBundle
    // passes.
    result.putBoolean("isGooglePayAvailable", this.isGooglePayAvailable)
    // Written even when googlePayPaymentMethod is null, so the key exists with a null value;
    // fromBundle then yields null, the same result as a missing key.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putParcelable("googlePayPaymentMethod", this.googlePayPaymentMethod as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putSerializable("googlePayPaymentMethod", this.googlePayPaymentMethod as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key but fills a new SavedStateHandle through set, for
   * fromSavedStateHandle to read; the same type choice and exceptions apply.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
      result.set("orderRequest", this.orderRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
      result.set("orderRequest", this.orderRequest as Serializable)
    } else {
      throw UnsupportedOperationException(CreateOrderRequestBody::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
      result.set("orderSummary", this.orderSummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
      result.set("orderSummary", this.orderSummary as Serializable)
    } else {
      throw UnsupportedOperationException(OrderSummaryDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
      result.set("paymentDetails", this.paymentDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
      result.set("paymentDetails", this.paymentDetails as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The array and Boolean go in as they are; fromSavedStateHandle reads the Boolean back as a
    // nullable value and checks it.
    result.set("creditCardIds", this.creditCardIds)
    result.set("isGooglePayAvailable", this.isGooglePayAvailable)
    // A null method is stored under its key, so contains reports it and get returns null.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.set("googlePayPaymentMethod", this.googlePayPaymentMethod as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.set("googlePayPaymentMethod", this.googlePayPaymentMethod as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      // Set before any read so that unparcelling can resolve the app's own model classes through
      // this class's loader.
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
      val __orderRequest : CreateOrderRequestBody?
      if (bundle.containsKey("orderRequest")) {
        if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
          // Bundle.get returns the untyped value; the cast to a nullable type lets a stored null
          // through to the explicit check, while a value of another type fails with
          // ClassCastException.
          __orderRequest = bundle.get("orderRequest") as CreateOrderRequestBody?
        } else {
          throw UnsupportedOperationException(CreateOrderRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Guards the non-null property: for example, a Bundle built with
        // putParcelable("orderRequest", null) reaches here and is rejected.
        if (__orderRequest == null) {
          throw IllegalArgumentException("Argument \"orderRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderRequest\" is missing and does not have an android:defaultValue")
      }
      val __orderSummary : OrderSummaryDto?
      if (bundle.containsKey("orderSummary")) {
        if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
          // Same read as orderRequest: untyped get, then a nullable cast checked below.
          __orderSummary = bundle.get("orderSummary") as OrderSummaryDto?
        } else {
          throw UnsupportedOperationException(OrderSummaryDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSummary == null) {
          throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
      }
      val __paymentDetails : PaymentDetailsDomainData?
      if (bundle.containsKey("paymentDetails")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
          // Same read pattern, for the payment details.
          __paymentDetails = bundle.get("paymentDetails") as PaymentDetailsDomainData?
        } else {
          throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentDetails == null) {
          throw IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue")
      }
      val __creditCardIds : Array<String>?
      if (bundle.containsKey("creditCardIds")) {
        // getStringArray also returns null when the key holds a value of another type, so that
        // case is rejected by the check below too.
        __creditCardIds = bundle.getStringArray("creditCardIds")
        if (__creditCardIds == null) {
          throw IllegalArgumentException("Argument \"creditCardIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creditCardIds\" is missing and does not have an android:defaultValue")
      }
      val __isGooglePayAvailable : Boolean
      // getBoolean would return false for a missing key, so this containsKey test is what makes
      // the flag required rather than silently false.
      if (bundle.containsKey("isGooglePayAvailable")) {
        __isGooglePayAvailable = bundle.getBoolean("isGooglePayAvailable")
      } else {
        throw IllegalArgumentException("Required argument \"isGooglePayAvailable\" is missing and does not have an android:defaultValue")
      }
      val __googlePayPaymentMethod : PaymentMethod?
      if (bundle.containsKey("googlePayPaymentMethod")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          // A stored null passes through the nullable cast without error, since this property may
          // be null.
          __googlePayPaymentMethod = bundle.get("googlePayPaymentMethod") as PaymentMethod?
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __googlePayPaymentMethod = null
      }
      // Reached only after every required value has passed its checks, so the non-null parameters
      // receive smart-cast values.
      return CheckoutFragmentArgs(__orderRequest, __orderSummary, __paymentDetails, __creditCardIds,
          __isGooglePayAvailable, __googlePayPaymentMethod)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutFragmentArgs {
      val __orderRequest : CreateOrderRequestBody?
      if (savedStateHandle.contains("orderRequest")) {
        if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
          // get is typed by the caller; a stored null comes back as null and is rejected by the
          // check that follows.
          __orderRequest = savedStateHandle.get<CreateOrderRequestBody?>("orderRequest")
        } else {
          throw UnsupportedOperationException(CreateOrderRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderRequest == null) {
          throw IllegalArgumentException("Argument \"orderRequest\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderRequest\" is missing and does not have an android:defaultValue")
      }
      val __orderSummary : OrderSummaryDto?
      if (savedStateHandle.contains("orderSummary")) {
        if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
          // Same typed read and null rejection as for orderRequest.
          __orderSummary = savedStateHandle.get<OrderSummaryDto?>("orderSummary")
        } else {
          throw UnsupportedOperationException(OrderSummaryDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderSummary == null) {
          throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
      }
      val __paymentDetails : PaymentDetailsDomainData?
      if (savedStateHandle.contains("paymentDetails")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
          // Same typed read; the null check below keeps the property non-null.
          __paymentDetails = savedStateHandle.get<PaymentDetailsDomainData?>("paymentDetails")
        } else {
          throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentDetails == null) {
          throw IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue")
      }
      val __creditCardIds : Array<String>?
      if (savedStateHandle.contains("creditCardIds")) {
        // An empty array passes, as in fromBundle; only null is refused.
        __creditCardIds = savedStateHandle.get<Array<String>?>("creditCardIds")
        if (__creditCardIds == null) {
          throw IllegalArgumentException("Argument \"creditCardIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creditCardIds\" is missing and does not have an android:defaultValue")
      }
      val __isGooglePayAvailable : Boolean?
      if (savedStateHandle.contains("isGooglePayAvailable")) {
        // Unlike Bundle.getBoolean, get can return null, so a key that is present but holds null
        // is refused with its own message rather than read as false.
        __isGooglePayAvailable = savedStateHandle.get<Boolean>("isGooglePayAvailable")
        if (__isGooglePayAvailable == null) {
          throw IllegalArgumentException("Argument \"isGooglePayAvailable\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGooglePayAvailable\" is missing and does not have an android:defaultValue")
      }
      val __googlePayPaymentMethod : PaymentMethod?
      if (savedStateHandle.contains("googlePayPaymentMethod")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          // A stored null is allowed here and becomes the property's null.
          __googlePayPaymentMethod = savedStateHandle.get<PaymentMethod?>("googlePayPaymentMethod")
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same null as a stored one, so callers cannot tell the two apart.
        __googlePayPaymentMethod = null
      }
      // Built only after all five required values have passed their checks, so the result always
      // has every non-null field filled.
      return CheckoutFragmentArgs(__orderRequest, __orderSummary, __paymentDetails, __creditCardIds,
          __isGooglePayAvailable, __googlePayPaymentMethod)
    }
  }
}
