// Stand-in for Adyen Checkout 5.x's DropInActivity (com.adyen.checkout:drop-in, not served here; the
// manifest declares it as the drop-in AAR's manifest would): the card form of the first "scheme" method;
// a submitted card goes to the app's DropInService, whose result ends the activity.
package com.adyen.checkout.dropin.internal.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.activity.ComponentActivity
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.adyen.checkout.ui.core.AdyenComponentView
import java.util.UUID

class DropInActivity : ComponentActivity() {
    private var connection: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = pendingParams[intent.getStringExtra(EXTRA_PARAMS_KEY)]
        val cardMethod = params?.paymentMethodsApiResponse?.paymentMethods?.firstOrNull { it.type == "scheme" }
        if (params == null || cardMethod == null) {
            finishWithError("No card payment method to show")
            return
        }
        val component = CardComponent.PROVIDER.get(
            this,
            cardMethod,
            params.checkoutConfiguration,
            object : ComponentCallback<CardComponentState> {
                override fun onSubmit(state: CardComponentState) = submitToService(params.serviceClass, state)

                // Additional details are dropped here. In Adyen's Drop-in they go on to the
                // service's onAdditionalDetails.
                override fun onAdditionalDetails(actionComponentData: ActionComponentData) = Unit

                override fun onError(componentError: ComponentError) = finishWithError(componentError.errorMessage)
            },
            key = "DropInCardComponent",
        )
        setContentView(AdyenComponentView(this).apply { attach(component, this@DropInActivity) })
    }

    private fun submitToService(serviceClass: Class<out DropInService>, state: CardComponentState) {
        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                val service = (binder as DropInService.DropInBinder).service
                service.resultListener = { result ->
                    service.resultListener = null
                    when (result) {
                        is DropInServiceResult.Finished -> {
                            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result.result))
                            finish()
                        }
                    }
                }
                service.onSubmit(state)
            }

            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        connection = serviceConnection
        if (!bindService(Intent(this, serviceClass), serviceConnection, Context.BIND_AUTO_CREATE)) {
            finishWithError("Cannot reach ${serviceClass.name}")
        }
    }

    private fun finishWithError(reason: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ERROR, reason))
        finish()
    }

    override fun onDestroy() {
        connection?.let(::unbindService)
        connection = null
        if (isFinishing) pendingParams.remove(intent.getStringExtra(EXTRA_PARAMS_KEY))
        super.onDestroy()
    }

    internal companion object {
        const val EXTRA_RESULT = "dropInResult"
        const val EXTRA_ERROR = "dropInError"
        private const val EXTRA_PARAMS_KEY = "dropInParamsKey"

        /** Launch parameters by key: the configuration holds no parcelable form, and Drop-in runs in the app's process. */
        private val pendingParams = mutableMapOf<String, DropInResultContractParams>()

        fun intent(context: Context, params: DropInResultContractParams): Intent {
            val key = UUID.randomUUID().toString()
            pendingParams[key] = params
            return Intent(context, DropInActivity::class.java).putExtra(EXTRA_PARAMS_KEY, key)
        }
    }
}
