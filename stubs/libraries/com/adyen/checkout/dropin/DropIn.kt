// Stand-in for Adyen Checkout 5.x's Drop-in entry points (com.adyen.checkout:drop-in, not served here):
// DropIn with its result contract, DropInCallback and DropInResult. Payments are not rebuilt: Drop-in
// shows the card form of the first "scheme" method and hands the submitted card to the app's DropInService.
package com.adyen.checkout.dropin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.internal.ui.DropInActivity
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams

sealed class DropInResult {
    class Finished(val result: String) : DropInResult()
    class CancelledByUser : DropInResult()
    class Error(val reason: String?) : DropInResult()
}

fun interface DropInCallback {
    fun onDropInResult(dropInResult: DropInResult?)
}

internal class DropInResultContract : ActivityResultContract<DropInResultContractParams, DropInResult?>() {
    override fun createIntent(context: Context, input: DropInResultContractParams): Intent = DropInActivity.intent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): DropInResult? = when {
        resultCode == Activity.RESULT_CANCELED -> DropInResult.CancelledByUser()
        intent?.hasExtra(DropInActivity.EXTRA_RESULT) == true -> DropInResult.Finished(intent.getStringExtra(DropInActivity.EXTRA_RESULT)!!)
        intent?.hasExtra(DropInActivity.EXTRA_ERROR) == true -> DropInResult.Error(intent.getStringExtra(DropInActivity.EXTRA_ERROR))
        else -> null
    }
}

object DropIn {
    /** Must be called before the activity is started, like every activity result registration. */
    @JvmStatic
    fun registerForDropInResult(activity: ComponentActivity, callback: DropInCallback): ActivityResultLauncher<DropInResultContractParams> =
        activity.registerForActivityResult(DropInResultContract(), callback::onDropInResult)

    @JvmStatic
    fun startPayment(
        context: Context,
        dropInLauncher: ActivityResultLauncher<DropInResultContractParams>,
        paymentMethodsApiResponse: PaymentMethodsApiResponse,
        checkoutConfiguration: CheckoutConfiguration,
        serviceClass: Class<out DropInService>,
    ) {
        dropInLauncher.launch(DropInResultContractParams(checkoutConfiguration, paymentMethodsApiResponse, serviceClass))
    }
}
