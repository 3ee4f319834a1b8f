// Stand-in for Adyen Checkout 5.x's GooglePayComponent, its PROVIDER and GooglePayComponentState
// (com.adyen.checkout:googlepay, not served here). Google Pay is unavailable here: isAvailable reports
// false and the payment sheet cannot be opened.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod

class GooglePayComponentState(
    override val data: PaymentComponentData<GooglePayPaymentMethod>,
    override val isValid: Boolean,
) : PaymentComponentState<GooglePayPaymentMethod>

class GooglePayComponent private constructor() : ViewModel() {
    private var callback: ComponentCallback<GooglePayComponentState>? = null

    private fun reportUnavailable() {
        callback?.onError(ComponentError(IllegalStateException("Google Pay is not available on this device")))
    }

    /**
     * Both calls only send an error to the callback. Adyen's component opens the Google Pay sheet
     * here and reads its result.
     */
    fun startGooglePayScreen(activity: Activity, requestCode: Int) = reportUnavailable()

    fun handleActivityResult(resultCode: Int, data: Intent?) = reportUnavailable()

    class Provider internal constructor() {
        fun isAvailable(
            applicationContext: Application,
            paymentMethod: PaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentAvailableCallback,
        ) {
            callback.onAvailabilityResult(false, paymentMethod)
        }

        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentCallback<GooglePayComponentState>,
            key: String? = null,
        ): GooglePayComponent {
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    @Suppress("UNCHECKED_CAST")
                    return GooglePayComponent() as T
                }
            }
            val provider = ViewModelProvider(activity, factory)
            val component = if (key != null) provider[key, GooglePayComponent::class.java] else provider[GooglePayComponent::class.java]
            component.callback = callback
            return component
        }
    }

    companion object {
        @JvmField
        val PROVIDER = Provider()
    }
}
