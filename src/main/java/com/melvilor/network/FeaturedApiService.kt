/*
 * Declares Retrofit suspend endpoints that fetch a menu's featured items. Each call returns a
 * NetworkResponse holding either the decoded item list or an ErrorResponse.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.FeaturedMenuItemDto
import retrofit2.http.GET
import retrofit2.http.Path

interface FeaturedApiService {

    @GET("v2/restaurants/default/menus/default/featured-items")
    suspend fun getDefaultFeaturedItems(): NetworkResponse<List<FeaturedMenuItemDto>, ErrorResponse>

    @GET("v2/restaurants/{restaurantId}/menus/{menuId}/featured-items")
    suspend fun getFeaturedItemsByMenuId(
        @Path("restaurantId") restaurantId: String,
        @Path("menuId") menuId: String
    ): NetworkResponse<List<FeaturedMenuItemDto>, ErrorResponse>

}
