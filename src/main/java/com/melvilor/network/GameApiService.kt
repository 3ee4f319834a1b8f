/*
 * Retrofit interface for the wheel game, where each suspend call returns a NetworkResponse holding
 * either the decoded body or a decoded ErrorResponse.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.CandyLandAvailableSpinsDto
import com.melvilor.network.models.CandyLandPrizeDto
import com.melvilor.network.models.CandyLandThemeDto
import com.melvilor.network.models.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface GameApiService {
    /**
     * Relative paths, without a leading slash, resolve against the Retrofit base URL.
     */
    @GET("v3/themes")
    suspend fun getThemes(): NetworkResponse<List<CandyLandThemeDto>, ErrorResponse>

    @GET("v3/game/spins")
    suspend fun getAvailableSpins(): NetworkResponse<CandyLandAvailableSpinsDto, ErrorResponse>

    /**
     * This is a POST because a spin acts on the game rather than only reading it, and the reply
     * carries both the prize and the spin count.
     */
    @POST("v3/game/spin")
    suspend fun spinWheel(): NetworkResponse<CandyLandPrizeDto, ErrorResponse>
}
