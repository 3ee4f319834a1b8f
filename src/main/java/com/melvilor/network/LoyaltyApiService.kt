/*
 * Declares the loyalty endpoints: current points; earned, redeemed and expiring histories;
 * challenges, badges, levels and tiers; and one write call, requestMissingSmiles. Every read uses
 * the v3 prefix, and the one write posts to the v2 points path. Each call wraps its result in
 * NetworkResponse, so server errors arrive as a decoded ErrorResponse and are not thrown.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.EarnedPointsMonthHistoryDto
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.ExpiringPointsDto
import com.melvilor.network.models.LoyaltyBadgesDto
import com.melvilor.network.models.LoyaltyChallengeDto
import com.melvilor.network.models.LoyaltyLevelsDto
import com.melvilor.network.models.LoyaltyRewardStorePointsDto
import com.melvilor.network.models.LoyaltyTiersV3Dto
import com.melvilor.network.models.RedeemedPointsHistoryDto
import com.melvilor.network.models.RequestMissingSmilesBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * [Retrofit] definition of the loyalty API.
 */
interface LoyaltyApiService {

    /**
     * Reads points from the v3 path, while the POST below targets the v2 path of the same name.
     */
    @GET("v3/loyalty/points")
    suspend fun getLoyaltyPoints(): NetworkResponse<LoyaltyRewardStorePointsDto, ErrorResponse>

    /**
     * Returns Unit, so a success carries no body to read.
     */
    @POST("v2/loyalty/points")
    suspend fun requestMissingSmiles(
        @Body requestMissingSmilesBody: RequestMissingSmilesBody,
    ): NetworkResponse<Unit, ErrorResponse>

    /**
     * Earned history decodes into a list, whereas the redeemed and expiring histories each decode
     * into a single wrapper DTO.
     */
    @GET("v3/loyalty/points-history/earned")
    suspend fun getEarnedPointsHistory(): NetworkResponse<List<EarnedPointsMonthHistoryDto>, ErrorResponse>

    @GET("v3/loyalty/points-history/redeemed")
    suspend fun getRedeemedPointsHistory(): NetworkResponse<RedeemedPointsHistoryDto, ErrorResponse>

    @GET("v3/loyalty/challenges")
    suspend fun getLoyaltyChallenges(): NetworkResponse<List<LoyaltyChallengeDto>, ErrorResponse>

    @GET("v3/loyalty/badges")
    suspend fun getLoyaltyBadges(): NetworkResponse<LoyaltyBadgesDto, ErrorResponse>

    @GET("v3/loyalty/levels")
    suspend fun getLoyaltyLevels(): NetworkResponse<LoyaltyLevelsDto, ErrorResponse>

    @GET("v3/loyalty/points-history/expiring")
    suspend fun getExpiringPoints(): NetworkResponse<ExpiringPointsDto, ErrorResponse>

    @GET("v3/loyalty/tiers")
    suspend fun getLoyaltyTiers(): NetworkResponse<LoyaltyTiersV3Dto, ErrorResponse>
}
