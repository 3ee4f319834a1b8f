// Stand-in for Adyen Checkout 5.x's card configuration (com.adyen.checkout:card, not served here): the
// card { ... } block of CheckoutConfiguration and AddressConfiguration.
package com.adyen.checkout.card

import com.adyen.checkout.components.core.CheckoutConfiguration

class CardConfiguration private constructor(
    val isHolderNameRequired: Boolean,
    val isStorePaymentFieldVisible: Boolean,
    val addressConfiguration: AddressConfiguration,
) {
    class Builder {
        private var holderNameRequired = false
        private var storePaymentFieldVisible = true
        private var addressConfiguration: AddressConfiguration = AddressConfiguration.None

        fun setHolderNameRequired(holderNameRequired: Boolean) = apply { this.holderNameRequired = holderNameRequired }

        fun setStorePaymentFieldVisible(showStorePaymentField: Boolean) = apply { storePaymentFieldVisible = showStorePaymentField }

        fun setAddressConfiguration(addressConfiguration: AddressConfiguration) = apply { this.addressConfiguration = addressConfiguration }

        fun build() = CardConfiguration(holderNameRequired, storePaymentFieldVisible, addressConfiguration)
    }

    internal companion object {
        const val KEY = "card"
    }
}

/** Which billing address fields the card form asks for. */
sealed class AddressConfiguration {
    /**
     * This stub has only None and PostalCode. Adyen's AddressConfiguration also offers a full
     * billing address form.
     */
    object None : AddressConfiguration()

    class PostalCode : AddressConfiguration()
}

fun CheckoutConfiguration.card(configuration: CardConfiguration.Builder.() -> Unit = {}): CheckoutConfiguration =
    addConfiguration(CardConfiguration.KEY, CardConfiguration.Builder().apply(configuration).build())
