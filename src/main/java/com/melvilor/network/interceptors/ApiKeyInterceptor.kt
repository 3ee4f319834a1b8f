package com.melvilor.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the API key for API calls
 */
object ApiKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // addHeader appends, so an x-api-key already on the request gets a second value.
        request.addHeader("x-api-key", "YOUR_API_KEY")
        return chain.proceed(request.build())
    }
}
