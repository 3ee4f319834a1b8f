// Stand-in for Adyen Checkout 5.x's DropInService and DropInServiceResult (com.adyen.checkout:drop-in, not
// served here): the app's bound service that receives what the shopper submitted in Drop-in and sends a
// result back to it.
package com.adyen.checkout.dropin

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState

sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()
}

abstract class DropInService : Service() {
    internal inner class DropInBinder : Binder() {
        val service: DropInService get() = this@DropInService
    }

    /** Set by Drop-in while it is bound to this service. */
    internal var resultListener: ((DropInServiceResult) -> Unit)? = null

    override fun onBind(intent: Intent?): IBinder = DropInBinder()

    abstract fun onSubmit(state: PaymentComponentState<*>)

    abstract fun onAdditionalDetails(actionComponentData: ActionComponentData)

    protected fun sendResult(result: DropInServiceResult) {
        resultListener?.invoke(result)
    }
}
