/*
 * Polls order-processing endpoints. A request whose method and path match a
 * RetryableOrderRequestType is resent every two seconds while the reply is a 202 with an empty
 * body, until that type's timeout elapses. Any other request passes through after a single call.
 */
package com.melvilor.network.interceptors

import com.melvilor.utils.RetryableOrderRequestType
import com.melvilor.utils.retryableOrderRequestTypeOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that retries order-processing requests while they return a 202 response with an
 * empty body, until the timeout of the request type elapses.
 */
object OrderRetryInterceptor : Interceptor {
    private const val ORDER_PROCESSING_RESPONSE_CODE = 202
    private val ORDER_VALIDATION_POLLING_INTERVAL_MILLIS = "2000".toLong()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var nextResponse: Response = chain.proceed(originalRequest)
        retryableOrderRequestTypeOrNull(
            method = originalRequest.method,
            encodedPath = originalRequest.url.encodedPath,
        )?.also { type: RetryableOrderRequestType ->
            runBlocking {
                // On timeout, withTimeoutOrNull returns null, and the latest response is returned,
                // possibly still an empty 202.
                withTimeoutOrNull(type.timeout) {
                    while (
                        nextResponse.code == ORDER_PROCESSING_RESPONSE_CODE &&
                        nextResponse.peekBody(Long.MAX_VALUE).string().isEmpty()
                    ) {
                        delay(ORDER_VALIDATION_POLLING_INTERVAL_MILLIS)
                        // The superseded response is closed before a new one replaces it,
                        // releasing its connection.
                        nextResponse.close()
                        nextResponse = chain.proceed(originalRequest)
                    }
                }
            }
        }
        return nextResponse
    }
}
