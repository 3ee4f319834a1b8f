// Stand-in for Adyen Checkout 5.x's payment method details (com.adyen.checkout:components-core, not
// served here): what a component hands over on submit. The card fields carry Adyen's test-environment
// form of encrypted values ("test_" + the plain value), since no encryption key is at hand.
package com.adyen.checkout.components.core.paymentmethod

abstract class PaymentMethodDetails {
    abstract val type: String?
}

data class CardPaymentMethod(
    override val type: String? = null,
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null,
    val holderName: String? = null,
) : PaymentMethodDetails()

data class GooglePayPaymentMethod(
    override val type: String? = null,
    val googlePayToken: String? = null,
) : PaymentMethodDetails()
