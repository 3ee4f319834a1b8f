/*
 * Declares payment operations: Google Pay availability for a merchant, supported payment methods
 * as Adyen's response type, and a state flow that holds the latest add-card result until it is
 * consumed.
 */
package com.melvilor.data

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.melvilor.data.models.AddPaymentResult
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.ScootersResult
import kotlinx.coroutines.flow.StateFlow

interface PaymentRepository {
    suspend fun isGooglePayAvailable(restaurantMerchantId: String): Boolean
    /**
     * restaurantMerchantId may be null, and useCache defaults to false, so callers must opt in to
     * cached data.
     */
    suspend fun getSupportedPaymentMethods(
        restaurantMerchantId: String?,
        useCache: Boolean = false
    ): ScootersResult<PaymentMethodsApiResponse>

    /**
     * The card Drop-in last handed to AdyenDropInService, until onAddPaymentResultConsumed clears it.
     */
    val addPaymentResult: StateFlow<AddPaymentResult?>

    /**
     * A distinct JVM name avoids a clash with the property's generated getter.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("addPaymentResultFlow")
    fun getAddPaymentResult(): StateFlow<AddPaymentResult?> = addPaymentResult

    fun processAddPaymentResult(encryptedCreditCardDetails: EncryptedCreditCardDetails?)

    fun onAddPaymentResultConsumed()
}
