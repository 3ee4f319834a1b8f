/*
 * Builds an Adyen checkout configuration for the US environment using the device's default locale.
 * It sets the card component to hide the store-payment field, require a holder name and collect
 * only a postal code as the address.
 */
package com.melvilor.utils

import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.card
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.core.Environment
import java.util.Locale

object CreditCardHelper {
    /**
     * A getter, so each access builds a new configuration and reads the current default locale.
     */
    val checkoutConfiguration: CheckoutConfiguration
        get() = CheckoutConfiguration(
            environment = Environment.UNITED_STATES,
            clientKey = "YOUR_ADYEN_CLIENT_KEY",
            shopperLocale = Locale.getDefault()
        ) {
            card {
                setStorePaymentFieldVisible(false)
                setHolderNameRequired(true)
                setAddressConfiguration(
                    addressConfiguration = AddressConfiguration.PostalCode()
                )
            }
        }
}
