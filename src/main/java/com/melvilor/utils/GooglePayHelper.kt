package com.melvilor.utils

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.core.Environment
import com.adyen.checkout.googlepay.GooglePayComponentState
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object GooglePayHelper {
    /**
     * The Adyen configuration of the Google Pay component; [amount] is what the sheet charges.
     */
    fun getCheckoutConfiguration(amount: Amount? = null): CheckoutConfiguration =
        CheckoutConfiguration(
            environment = Environment.UNITED_STATES,
            clientKey = "YOUR_ADYEN_CLIENT_KEY",
            shopperLocale = Locale.getDefault(),
            amount = amount,
        )
}

/**
 * Hands the Google Pay token of a submitted payment to [onSubmit]; a submit without a token and
 * any component error go to [onError].
 */
class GooglePayComponentCallback(
    val onSubmit: (String) -> Unit,
    val onError: () -> Unit,
) : ComponentCallback<GooglePayComponentState> {
    override fun onSubmit(state: GooglePayComponentState) {
        val token = state.data.paymentMethod?.googlePayToken
        if (token != null) onSubmit.invoke(token) else onError.invoke()
    }

    override fun onError(componentError: ComponentError) {
        onError.invoke()
    }

    // Google Pay needs no additional action step.
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) = Unit
}

/**
 * Adyen brand names and the Google Pay card networks they stand for.
 */
private val googlePayCardNetworks = mapOf(
    "amex" to "AMEX",
    "discover" to "DISCOVER",
    "interac" to "INTERAC",
    "jcb" to "JCB",
    "mc" to "MASTERCARD",
    "visa" to "VISA",
)

/**
 * The Google Pay allowedPaymentMethods JSON for this Adyen payment method: cards of its brands,
 * tokenized by Adyen for its gateway merchant. Null when the method names no gateway merchant or
 * no brand Google Pay knows.
 */
fun PaymentMethod.toGooglePayAllowedPaymentMethods(): String? {
    val gatewayMerchantId = configuration?.gatewayMerchantId ?: return null
    val networks = brands.orEmpty().mapNotNull { googlePayCardNetworks[it.lowercase()] }.distinct()
    if (networks.isEmpty()) return null
    val card = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                .put("allowedCardNetworks", JSONArray(networks)),
        )
        .put(
            "tokenizationSpecification",
            JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put(
                    "parameters",
                    JSONObject()
                        .put("gateway", "adyen")
                        .put("gatewayMerchantId", gatewayMerchantId),
                ),
        )
    return JSONArray().put(card).toString()
}
