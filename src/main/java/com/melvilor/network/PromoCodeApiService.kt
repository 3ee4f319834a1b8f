/*
 * Redeems a promo code with one POST; success returns Unit, so only the status shows whether the
 * code was accepted.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemPromoCodeRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * [Retrofit] definition of the promo code API.
 */
interface PromoCodeApiService {

    @POST("v2/promo-codes")
    suspend fun redeemPromoCode(
        @Body body: RedeemPromoCodeRequestBody,
    ): NetworkResponse<Unit, ErrorResponse>
}
