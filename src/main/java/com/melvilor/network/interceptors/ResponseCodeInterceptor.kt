/*
 * OkHttp interceptor that lets each request proceed, then reports every unsuccessful response to
 * remote logging as an HttpErrorException carrying the request URL, status code and body. A 451
 * response has its body decoded as an ErrorResponse, and its title and details are raised as a
 * dialog event on MainRepository. A 401 raises an auth-error dialog event instead. Bodies are read
 * with peekBody, so the same response is returned with its body still readable by the caller.
 */
package com.melvilor.network.interceptors

import com.melvilor.data.MainRepository
import com.melvilor.network.exceptions.HttpErrorException
import com.melvilor.network.models.ErrorResponse
import com.melvilor.reporting.RemoteLoggingManager
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

class ResponseCodeInterceptor @Inject constructor(
    private val mainRepository: MainRepository,
    private val remoteLoggingManager: RemoteLoggingManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            chain.request().run {
                remoteLoggingManager.log(
                    t = HttpErrorException(
                        url.toString(),
                        response.code,
                        getBody(response) ?: ""
                    )
                )
            }
        }
        when (response.code) {
            HTTP_UNAVAILABLE_LEGAL_REASONS -> {
                try {
                    // A new lenient Json instance is built on each 451 so extra server fields do
                    // not fail decoding.
                    Json { ignoreUnknownKeys = true }.decodeFromString<ErrorResponse>(response.peekBody(Long.MAX_VALUE).string())
                        .also {
                            mainRepository.triggerShowDialogEvent(
                                it.title,
                                it.details
                            )
                        }
                } catch (e: Exception) {
                    // Any decode or dialog failure is rethrown as IOException, so it reaches the
                    // caller as an ordinary network failure rather than a returned response.
                    throw IOException("Failed to deserialize HTTP $HTTP_UNAVAILABLE_LEGAL_REASONS response body", e)
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                mainRepository.triggerShowAuthErrorDialogEvent()
            }
        }
        return response
    }

    /**
     * Gives null when the body cannot be read, and the log call then substitutes an empty string.
     */
    private fun getBody(response: Response) = try {
        response.peekBody(Long.MAX_VALUE).string()
    } catch (t: Throwable) {
        null
    }

    companion object {
        private const val HTTP_UNAVAILABLE_LEGAL_REASONS = 451
    }
}
