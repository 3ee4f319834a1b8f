/*
 * Fetches FAQ entries by delegating directly to FAQApiService and returns its NetworkResponse
 * unchanged, with no caching or mapping.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.FAQApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.FAQDto
import javax.inject.Inject

class FAQRepositoryImpl @Inject constructor(
    private val faqApiService: FAQApiService
) : FAQRepository {
    override suspend fun getFAQs(): NetworkResponse<List<FAQDto>, ErrorResponse> {
        return faqApiService.getFAQs()
    }
}
