/*
 * Fetches the FAQ list in one GET, with error bodies decoded into ErrorResponse.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.FAQDto
import retrofit2.http.GET

interface FAQApiService {
    @GET("v2/faqs")
    suspend fun getFAQs(): NetworkResponse<List<FAQDto>, ErrorResponse>
}
