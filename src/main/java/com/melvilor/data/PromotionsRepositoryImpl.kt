/*
 * Forwards each promotions call unchanged to the Retrofit service, so responses and errors reach
 * callers without mapping or caching.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.PromotionsApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.PromotionDto
import javax.inject.Inject

class PromotionsRepositoryImpl @Inject constructor(
    private val promotionsApiService: PromotionsApiService
) : PromotionsRepository {

    /**
     * The return type is inferred from the service and must keep matching the interface.
     */
    override suspend fun getDefaultPromotions() = promotionsApiService.getDefaultPromotions()

    override suspend fun getLocationPromotions(
        restaurantId: String,
        menuId: String,
    ): NetworkResponse<List<PromotionDto>, ErrorResponse> {
        return promotionsApiService.getLocationPromotions(restaurantId, menuId)
    }
}
