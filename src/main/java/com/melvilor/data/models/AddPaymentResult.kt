/*
 * Adding a payment yields encrypted card details or reports missing payment info.
 */
package com.melvilor.data.models

sealed class AddPaymentResult {
    data class Success(val encryptedCreditCardDetails: EncryptedCreditCardDetails) :
        AddPaymentResult()

    object MissingPaymentInfo : AddPaymentResult()
}
