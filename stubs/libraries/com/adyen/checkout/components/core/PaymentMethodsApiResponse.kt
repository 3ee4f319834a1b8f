// Stand-in for Adyen Checkout 5.x's PaymentMethodsApiResponse, PaymentMethod and Configuration
// (com.adyen.checkout:components-core, not served here), read from the JSON of a /paymentMethods response.
package com.adyen.checkout.components.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class PaymentMethodsApiResponse(val paymentMethods: List<PaymentMethod>? = null) : Parcelable {
    object SERIALIZER {
        fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse {
            // Only paymentMethods is read. Adyen's response class also carries
            // storedPaymentMethods, which this stub drops.
            val methods = jsonObject.optJSONArray("paymentMethods") ?: return PaymentMethodsApiResponse()
            return PaymentMethodsApiResponse((0 until methods.length()).map { PaymentMethod.deserialize(methods.getJSONObject(it)) })
        }
    }
}

@Parcelize
data class PaymentMethod(
    val type: String? = null,
    val name: String? = null,
    val brands: List<String>? = null,
    val brand: String? = null,
    val fundingSource: String? = null,
    val configuration: Configuration? = null,
) : Parcelable {
    internal companion object {
        fun deserialize(json: JSONObject) = PaymentMethod(
            type = json.stringOrNull("type"),
            name = json.stringOrNull("name"),
            brands = json.optJSONArray("brands")?.strings(),
            brand = json.stringOrNull("brand"),
            fundingSource = json.stringOrNull("fundingSource"),
            configuration = json.optJSONObject("configuration")?.let {
                Configuration(merchantId = it.stringOrNull("merchantId"), gatewayMerchantId = it.stringOrNull("gatewayMerchantId"))
            },
        )
    }
}

@Parcelize
data class Configuration(val merchantId: String? = null, val gatewayMerchantId: String? = null) : Parcelable

private fun JSONObject.stringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

private fun JSONArray.strings(): List<String> = (0 until length()).map { getString(it) }
