/*
 * Fetches the onboarding pages for one type, which is sent as the type query parameter.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OnboardingPageDto
import retrofit2.http.GET
import retrofit2.http.Query

interface OnboardingApiService {
    @GET("v2/onboarding")
    suspend fun getOnboardingData(
        @Query("type") onboardingType: String,
    ): NetworkResponse<List<OnboardingPageDto>, ErrorResponse>
}
