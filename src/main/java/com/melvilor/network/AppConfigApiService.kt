/*
 * Declares two app-config calls, one decoded into a DTO and one returning the payment-type body as
 * raw text.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.AppConfigDto
import com.melvilor.network.models.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AppConfigApiService {
    @GET("v2/app-config")
    suspend fun getAppConfig(): NetworkResponse<AppConfigDto, ErrorResponse>

    /**
     * A null merchant id leaves only the fixed channel query in the URL.
     */
    @GET("v3/supported-payment-types?channel=android")
    suspend fun getSupportedPaymentMethods(
        @Query("restaurantMerchantId") restaurantMerchantId: String?,
    ): NetworkResponse<String, ErrorResponse>
}
