/*
 * Redeems a promo code by wrapping it in a request body and passing the service's network response
 * through unchanged, so callers handle the success and ErrorResponse cases themselves.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.PromoCodeApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemPromoCodeRequestBody
import javax.inject.Inject

class PromoCodeRepositoryImpl @Inject constructor(
    private val promoCodeApiService: PromoCodeApiService,
) : PromoCodeRepository {
    override suspend fun redeemPromoCode(code: String): NetworkResponse<Unit, ErrorResponse> {
        return promoCodeApiService.redeemPromoCode(RedeemPromoCodeRequestBody(code))
    }
}
