/*
 * Reads the user's rewards, and updates the status of one reward by id with a PUT that returns a
 * RewardDto.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ChangeRewardStatusBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RewardDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface RewardApiService {
    @GET("v3/rewards")
    suspend fun getUserRewards(): NetworkResponse<List<RewardDto>, ErrorResponse>

    /**
     * The reward id goes in the path and the new status in the JSON body.
     */
    @PUT("v3/rewards/{rewardId}")
    suspend fun changeRewardStatus(
        @Path("rewardId") rewardId: String,
        @Body changeRewardStatusBody: ChangeRewardStatusBody,
    ): NetworkResponse<RewardDto, ErrorResponse>
}
