/*
 * Adds an x-client-app-version header, valued by getClientAppVersionString, to every request
 * passing through this interceptor.
 */
package com.melvilor.network.interceptors

import com.melvilor.utils.getClientAppVersionString
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the client app version for API calls
 */
object ClientAppVersionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // addHeader appends rather than replaces, so an existing header of this name is kept
        // alongside.
        request.addHeader(
            name = "x-client-app-version",
            value = getClientAppVersionString(),
        )
        return chain.proceed(request.build())
    }
}
