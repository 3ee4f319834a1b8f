// Stand-in for Adyen Checkout 5.x's CheckoutConfiguration and Amount (com.adyen.checkout:components-core,
// not served here). Payment-method blocks (card { ... }) add their configuration to it.
package com.adyen.checkout.components.core

import android.os.Parcelable
import com.adyen.checkout.core.Environment
import java.util.Locale
import kotlinx.parcelize.Parcelize

class CheckoutConfiguration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    config: CheckoutConfiguration.() -> Unit = {},
) {
    private val configurations = mutableMapOf<String, Any>()

    init {
        config()
    }

    fun addConfiguration(key: String, configuration: Any): CheckoutConfiguration = apply {
        configurations[key] = configuration
    }

    fun <T : Any> getConfiguration(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return configurations[key] as T?
    }
}

@Parcelize
data class Amount(val currency: String? = null, val value: Long = 0) : Parcelable
