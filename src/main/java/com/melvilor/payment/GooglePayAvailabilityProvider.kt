package com.melvilor.payment

import com.adyen.checkout.components.core.PaymentMethod

/**
 * Allows us to call [GooglePayComponent.PROVIDER.isAvailable] through an interface that can be mocked in tests.
 */
interface GooglePayAvailabilityProvider {
    /**
     * Availability is reported through callback, which may run after this call returns.
     */
    fun isAvailable(paymentMethod: PaymentMethod, callback: (Boolean) -> Unit)
}
