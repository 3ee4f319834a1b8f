package com.melvilor.data

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.melvilor.data.models.ScootersResult

interface PaymentRepository {
    suspend fun isGooglePayAvailable(restaurantMerchantId: String): Boolean
    /**
     * useCache defaults to false; callers must pass true to allow a cached result.
     */
    suspend fun getSupportedPaymentMethods(
        restaurantMerchantId: String,
        useCache: Boolean = false
    ): ScootersResult<PaymentMethodsApiResponse>
}
