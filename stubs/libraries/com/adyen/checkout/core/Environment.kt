// Stand-in for Adyen Checkout 5.x's Environment (com.adyen.checkout:checkout-core, not served here).
package com.adyen.checkout.core

class Environment private constructor(private val checkoutShopperBaseUrl: String) {
    companion object {
        @JvmField
        val UNITED_STATES = Environment("https://checkoutshopper-live-us.adyen.com/checkoutshopper/")
    }
}
