/*
 * Contract for redeeming a promo code, returning the raw network response.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse

interface PromoCodeRepository {
    suspend fun redeemPromoCode(code: String): NetworkResponse<Unit, ErrorResponse>
}
