/*
 * Turns an Adyen card payment method's encrypted fields, plus a postal code passed in separately,
 * into parcelable card details, or returns null when any required piece is missing.
 */
@file:JvmName("EncryptedCreditCardDetailsKt")

package com.melvilor.data.models

import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod

fun CardPaymentMethod.toEncryptedCreditCardDetails(postalCode: String?): EncryptedCreditCardDetails? {
    val cardNumber = encryptedCardNumber
    val expirationMonth = encryptedExpiryMonth
    val expirationYear = encryptedExpiryYear
    val securityCode = encryptedSecurityCode
    val holderName = holderName

    // All six values must be non-null, and copying them into local vals first lets smart casts
    // treat them as non-null below.
    if (cardNumber == null || expirationMonth == null || expirationYear == null || securityCode == null || postalCode == null || holderName == null) {
        return null
    }

    return EncryptedCreditCardDetails(
        cardNumber = cardNumber,
        expirationMonth = expirationMonth,
        expirationYear = expirationYear,
        securityCode = securityCode,
        holderName = holderName,
        postalCode = postalCode
    )
}
