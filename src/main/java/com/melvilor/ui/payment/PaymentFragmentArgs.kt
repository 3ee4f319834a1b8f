/*
 * Carries the payment screen's three required arguments and converts them to and from a Bundle or
 * a SavedStateHandle. Each field is stored under a fixed string key: orderRequest, orderSummary or
 * paymentDetails. The readers look up the same keys, so renaming a key means changing the writer
 * and the reader together. The writers choose Parcelable or Serializable storage for each field by
 * checking its class at runtime. The readers check the fields in order and throw on the first one
 * that is missing, null, or of an unsupported class.
 */
package com.melvilor.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderSummaryDto
import java.io.Serializable

/**
 * All three properties are non-null, and the from* factories keep it that way by throwing rather
 * than building an instance that holds a null field.
 */
data class PaymentFragmentArgs(
	public final val orderRequest: CreateOrderRequestBody,
	public final val orderSummary: OrderSummaryDto,
	public final val paymentDetails: PaymentDetailsDomainData,
) : NavArgs {
	/**
	 * Builds a new Bundle for fromBundle to read back, throwing UnsupportedOperationException if a
	 * field's class is neither Parcelable nor Serializable, so the caller never receives a partial
	 * Bundle.
	 */
	public fun toBundle(): Bundle {
		val result: Bundle = Bundle()
		// The test is on the declared class, not the instance, and Parcelable is tried first, so a
		// class implementing both interfaces is stored with putParcelable.
		if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
			result.putParcelable("orderRequest", this.orderRequest as Parcelable)
		} else {
			// Reached only when the class is not Parcelable; passing this check means the
			// Serializable cast below cannot fail.
			if (!Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
				throw UnsupportedOperationException(CreateOrderRequestBody::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.putSerializable("orderRequest", this.orderRequest as Serializable)
		}

		// Each field is decided independently, so different fields may end up stored in different
		// forms.
		if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
			result.putParcelable("orderSummary", this.orderSummary as Parcelable)
		} else {
			if (!Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
				throw UnsupportedOperationException(OrderSummaryDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.putSerializable("orderSummary", this.orderSummary as Serializable)
		}

		if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
			result.putParcelable("paymentDetails", this.paymentDetails as Parcelable)
		} else {
			if (!Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
				throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.putSerializable("paymentDetails", this.paymentDetails as Serializable)
		}

		return result
	}

	/**
	 * Mirrors toBundle but fills a new SavedStateHandle, using the same keys that
	 * fromSavedStateHandle reads, and throws under the same conditions.
	 */
	public fun toSavedStateHandle(): SavedStateHandle {
		val result: SavedStateHandle = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
			result.set<Parcelable>("orderRequest", this.orderRequest as Parcelable)
		} else {
			if (!Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
				throw UnsupportedOperationException(CreateOrderRequestBody::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.set<Serializable>("orderRequest", this.orderRequest as Serializable)
		}

		if (Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
			result.set<Parcelable>("orderSummary", this.orderSummary as Parcelable)
		} else {
			if (!Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
				throw UnsupportedOperationException(OrderSummaryDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.set<Serializable>("orderSummary", this.orderSummary as Serializable)
		}

		if (Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
			result.set<Parcelable>("paymentDetails", this.paymentDetails as Parcelable)
		} else {
			if (!Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
				throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			result.set<Serializable>("paymentDetails", this.paymentDetails as Serializable)
		}

		return result
	}

	/**
	 * Renders all three fields in declaration order, using each field's own toString.
	 */
	public override fun toString(): String = "PaymentFragmentArgs(orderRequest=${this.orderRequest}, orderSummary=${this.orderSummary}, paymentDetails=${this.paymentDetails})"

	/**
	 * Combines the field hashes as 31*(31*h1 + h2) + h3; for example, with h1=1, h2=2 and h3=3 the
	 * result is 31*33 + 3 = 1026. Int overflow wraps around silently.
	 */
	public override fun hashCode(): Int {
		var result: Int = this.orderRequest.hashCode()
		result = 31 * result + this.orderSummary.hashCode()
		return 31 * result + this.paymentDetails.hashCode()
	}

	/**
	 * Identity short-circuits first, then the fields are compared in the same order hashCode uses.
	 * Equal objects therefore share a hash code as long as each field's own equals and hashCode
	 * agree.
	 */
	public override operator fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is PaymentFragmentArgs) {
			return false
		} else if (!this.orderRequest.equals(other.orderRequest)) {
			return false
		} else if (!this.orderSummary.equals(other.orderSummary)) {
			return false
		} else {
			return this.paymentDetails.equals(other.paymentDetails)
		}
	}

	public companion object {
		/**
		 * Rebuilds the arguments from a Bundle, validating orderRequest, then orderSummary, then
		 * paymentDetails, and stops at the first problem. For example, a Bundle holding only
		 * orderRequest fails with IllegalArgumentException naming orderSummary.
		 */
		@JvmStatic
		public fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
			// Pointing the Bundle at this class's loader lets it unparcel the app's own Parcelable
			// classes when it reads them back.
			bundle.setClassLoader(PaymentFragmentArgs::class.java.getClassLoader())
			// containsKey separates a key that is absent, reported here as missing, from a key
			// that is present with a null value, which the null check below rejects.
			if (!bundle.containsKey("orderRequest")) {
				throw IllegalArgumentException("Required argument \"orderRequest\" is missing and does not have an android:defaultValue")
			} else {
				// The class check comes before the read, so an unsupported type is reported even
				// when a value is present.
				val orderRequest: CreateOrderRequestBody?
				if (!Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java) && !Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
					throw UnsupportedOperationException(CreateOrderRequestBody::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
				} else {
					// bundle.get returns an untyped value; the nullable cast lets null through to
					// the explicit check, while a stored value of another type fails here with
					// ClassCastException.
					orderRequest = bundle.get("orderRequest") as CreateOrderRequestBody?
					if (orderRequest == null) {
						throw IllegalArgumentException("Argument \"orderRequest\" is marked as non-null but was passed a null value.")
					} else if (!bundle.containsKey("orderSummary")) {
						throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
					} else {
						val orderSummary: OrderSummaryDto?
						if (!Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java) && !Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
							throw UnsupportedOperationException(OrderSummaryDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
						} else {
							orderSummary = bundle.get("orderSummary") as OrderSummaryDto?
							if (orderSummary == null) {
								throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value.")
							} else if (!bundle.containsKey("paymentDetails")) {
								throw IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue")
							} else {
								val paymentDetails: PaymentDetailsDomainData?
								if (!Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java) && !Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
									throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
								} else {
									paymentDetails = bundle.get("paymentDetails") as PaymentDetailsDomainData?
									if (paymentDetails == null) {
										throw IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value.")
									} else {
										return PaymentFragmentArgs(orderRequest, orderSummary, paymentDetails)
									}
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Same key order and exception types as fromBundle, but it reads from a SavedStateHandle
		 * and uses contains in place of containsKey.
		 */
		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFragmentArgs {
			if (!savedStateHandle.contains("orderRequest")) {
				throw IllegalArgumentException("Required argument \"orderRequest\" is missing and does not have an android:defaultValue")
			} else {
				val orderRequest: CreateOrderRequestBody?
				if (!Parcelable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java) && !Serializable::class.java.isAssignableFrom(CreateOrderRequestBody::class.java)) {
					throw UnsupportedOperationException(CreateOrderRequestBody::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
				} else {
					orderRequest = savedStateHandle.get<CreateOrderRequestBody>("orderRequest")
					// A key holding null passes the contains check above and is rejected only
					// here.
					if (orderRequest == null) {
						throw IllegalArgumentException("Argument \"orderRequest\" is marked as non-null but was passed a null value")
					} else if (!savedStateHandle.contains("orderSummary")) {
						throw IllegalArgumentException("Required argument \"orderSummary\" is missing and does not have an android:defaultValue")
					} else {
						val orderSummary: OrderSummaryDto?
						if (!Parcelable::class.java.isAssignableFrom(OrderSummaryDto::class.java) && !Serializable::class.java.isAssignableFrom(OrderSummaryDto::class.java)) {
							throw UnsupportedOperationException(OrderSummaryDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
						} else {
							orderSummary = savedStateHandle.get<OrderSummaryDto>("orderSummary")
							if (orderSummary == null) {
								throw IllegalArgumentException("Argument \"orderSummary\" is marked as non-null but was passed a null value")
							} else if (!savedStateHandle.contains("paymentDetails")) {
								throw IllegalArgumentException("Required argument \"paymentDetails\" is missing and does not have an android:defaultValue")
							} else {
								val paymentDetails: PaymentDetailsDomainData?
								if (!Parcelable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java) && !Serializable::class.java.isAssignableFrom(PaymentDetailsDomainData::class.java)) {
									throw UnsupportedOperationException(PaymentDetailsDomainData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
								} else {
									paymentDetails = savedStateHandle.get<PaymentDetailsDomainData>("paymentDetails")
									if (paymentDetails == null) {
										throw IllegalArgumentException("Argument \"paymentDetails\" is marked as non-null but was passed a null value")
									} else {
										return PaymentFragmentArgs(orderRequest, orderSummary, paymentDetails)
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
