// Stand-in for Adyen Checkout 5.x's component callback types (com.adyen.checkout:components-core, not
// served here): ComponentCallback, ComponentAvailableCallback, ComponentError, ActionComponentData,
// PaymentComponentState with its PaymentComponentData, and Address.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import org.json.JSONObject

interface ComponentCallback<T : PaymentComponentState<*>> {
    /** The shopper submitted valid details. */
    fun onSubmit(state: T)

    fun onAdditionalDetails(actionComponentData: ActionComponentData)

    fun onError(componentError: ComponentError)
}

fun interface ComponentAvailableCallback {
    fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod)
}

class ComponentError(val exception: Exception) {
    val errorMessage: String get() = exception.message.orEmpty()

    override fun toString() = "ComponentError($errorMessage)"
}

data class ActionComponentData(val paymentData: String? = null, val details: JSONObject? = null)

interface PaymentComponentState<T : PaymentMethodDetails> {
    val data: PaymentComponentData<T>

    /** The entered details are complete and valid. */
    val isValid: Boolean
}

data class PaymentComponentData<T : PaymentMethodDetails>(
    val paymentMethod: T? = null,
    val billingAddress: Address? = null,
)

data class Address(val postalCode: String? = null)
