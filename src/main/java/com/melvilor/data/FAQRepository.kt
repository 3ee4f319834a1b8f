package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.FAQDto

/**
 * Results come wrapped in NetworkResponse, so callers branch on its success and error cases.
 */
interface FAQRepository {
    /**
     * Fetch frequently asked questions from the server.
     *
     * @return Wrapped [List] of [FAQDto] if successful, wrapped [ErrorResponse] otherwise.
     */
    suspend fun getFAQs(
    ): NetworkResponse<List<FAQDto>, ErrorResponse>
}
