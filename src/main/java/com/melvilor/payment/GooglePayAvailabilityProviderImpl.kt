/*
 * Checks whether Google Pay can be used for a given payment method by asking Adyen's
 * GooglePayComponent provider, with the application context and the shared checkout configuration,
 * then passes on only the yes/no result.
 */
package com.melvilor.payment

import android.app.Application
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.melvilor.KoverIgnore
import com.melvilor.utils.GooglePayHelper
import javax.inject.Inject

@KoverIgnore(reason = "Thin wrapper around Adyen's GooglePayComponent")
class GooglePayAvailabilityProviderImpl @Inject constructor(
    private val application: Application
) : GooglePayAvailabilityProvider {
    override fun isAvailable(paymentMethod: PaymentMethod, callback: (Boolean) -> Unit) {
        GooglePayComponent.PROVIDER.isAvailable(
            application,
            paymentMethod,
            GooglePayHelper.getCheckoutConfiguration(),
        ) { available, _ ->
            callback(available)
        }
    }
}
