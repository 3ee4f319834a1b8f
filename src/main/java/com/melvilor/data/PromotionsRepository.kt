/*
 * Declares the suspend-based promotions source, which returns a list of promotions or a typed
 * error wrapped in a NetworkResponse.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.PromotionDto

interface PromotionsRepository {

    suspend fun getDefaultPromotions(): NetworkResponse<List<PromotionDto>, ErrorResponse>

    suspend fun getLocationPromotions(
        restaurantId: String,
        menuId: String,
    ): NetworkResponse<List<PromotionDto>, ErrorResponse>
}
