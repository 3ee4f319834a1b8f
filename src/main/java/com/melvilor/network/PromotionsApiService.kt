/*
 * Defines the Retrofit GET endpoints for promotions, where the NetworkResponse adapter turns HTTP
 * failures into typed ErrorResponse values instead of exceptions.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.PromotionDto
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionsApiService {

    @GET("v2/restaurants/default/menus/default/promotions")
    suspend fun getDefaultPromotions(): NetworkResponse<List<PromotionDto>, ErrorResponse>

    /**
     * Retrofit substitutes both ids into the path and URL-encodes them.
     */
    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/promotions")
    suspend fun getLocationPromotions(
        @Path(value = "restaurantId") restaurantId: String,
        @Path(value = "menuId") menuId: String,
    ): NetworkResponse<List<PromotionDto>, ErrorResponse>
}
