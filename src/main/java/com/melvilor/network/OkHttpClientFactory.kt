/*
 * Builds the OkHttpClient for the main API and chains a fixed list of application interceptors
 * onto it. Three interceptors are injected and three are referenced as objects. OkHttp runs them
 * in the order they are added for requests and in reverse order for responses.
 */
package com.melvilor.network

import com.melvilor.network.interceptors.ApiKeyInterceptor
import com.melvilor.network.interceptors.AuthenticatedUserInterceptor
import com.melvilor.network.interceptors.ClientAppVersionInterceptor
import com.melvilor.network.interceptors.OrderRetryInterceptor
import com.melvilor.network.interceptors.ResponseCodeInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * An [OkHttpClient] factory that creates-typed [OkHttpClient].
 */
class OkHttpClientFactory @Inject constructor(
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val authenticatedUserInterceptor: AuthenticatedUserInterceptor,
    private val responseCodeInterceptor: ResponseCodeInterceptor,
) {

    companion object {
        /**
         * Only the read timeout uses this value; the connect and write timeouts keep OkHttp's
         * defaults.
         */
        private const val THIRTY_SECONDS = 30L
    }

    /**
     * @return a new [OkHttpClient] to be used by the main API operations.
     */
    fun createScootersClient(): OkHttpClient {
        // Logging is added first, so it sees each request before the later interceptors change it,
        // and each response after they have handled it.
        return OkHttpClient.Builder()
            .readTimeout(THIRTY_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(authenticatedUserInterceptor)
            .addInterceptor(ApiKeyInterceptor)
            .addInterceptor(ClientAppVersionInterceptor)
            .addInterceptor(OrderRetryInterceptor)
            .addInterceptor(responseCodeInterceptor)
            .build()
    }
}
