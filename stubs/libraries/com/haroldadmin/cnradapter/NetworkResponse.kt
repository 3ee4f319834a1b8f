// Stand-in for NetworkResponseAdapter (com.github.haroldadmin:NetworkResponseAdapter, not served here):
// the NetworkResponse sealed type with the members the app reads.
package com.haroldadmin.cnradapter

import java.io.IOException
import retrofit2.Response

sealed interface NetworkResponse<S, E> {

    /** Any failed call: the decoded error body (server errors only) and the cause, if any. */
    sealed interface Error<S, E> : NetworkResponse<S, E> {
        val body: E?
        val error: Throwable?
    }

    /** A 2xx response with its decoded body. */
    data class Success<S, E>(val body: S, val response: Response<*>) : NetworkResponse<S, E>

    /** A non-2xx response; body is the error body decoded to E, or null when it could not be decoded. */
    data class ServerError<S, E>(override val body: E?, val response: Response<*>?) : Error<S, E> {
        override val error: Throwable? = null
        val code: Int? get() = response?.code()
    }

    /** The call failed with an I/O error (no connection, timeout, ...). */
    data class NetworkError<S, E>(override val error: IOException) : Error<S, E> {
        override val body: E? = null
    }

    /** Any other failure, e.g. a body that could not be decoded. */
    data class UnknownError<S, E>(override val error: Throwable, val response: Response<*>?) : Error<S, E> {
        override val body: E? = null
    }
}
