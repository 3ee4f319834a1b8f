/*
 * Covers the reward-store calls: listing the redeemable sections, placing an order, and reverting
 * an order by its id. Every path uses the v3 prefix. Placing an order decodes a response DTO,
 * while reverting returns Unit.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.PlaceRewardStoreOrderRequestBody
import com.melvilor.network.models.PlaceRewardStoreOrderResponseDto
import com.melvilor.network.models.RedeemableRewardSectionListDto
import com.melvilor.network.models.RevertRewardStoreOrderRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RewardsStoreApiService {
    @GET("v3/reward-store/sections")
    suspend fun getRedeemableRewardSections(): NetworkResponse<RedeemableRewardSectionListDto, ErrorResponse>

    @POST("v3/reward-store/orders")
    suspend fun placeRewardStoreOrder(
        @Body placeRewardStoreOrderRequestBody: PlaceRewardStoreOrderRequestBody,
    ): NetworkResponse<PlaceRewardStoreOrderResponseDto, ErrorResponse>

    /**
     * Reverting sends a PUT with a body to the order's own path, unlike placement, which POSTs to
     * the collection.
     */
    @PUT("v3/reward-store/orders/{orderId}")
    suspend fun revertRedeemedReward(
        @Path("orderId") orderId: String,
        @Body revertRewardStoreOrderRequestBody: RevertRewardStoreOrderRequestBody,
    ): NetworkResponse<Unit, ErrorResponse>
}
