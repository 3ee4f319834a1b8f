// Stand-in for NetworkResponseAdapter's Retrofit call-adapter factory (com.github.haroldadmin:
// NetworkResponseAdapter, not served here): wraps every call of a service method returning
// NetworkResponse<S, E> (suspend functions: Call<NetworkResponse<S, E>>) so it never throws.
package com.haroldadmin.cnradapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Claims only service methods typed Call<NetworkResponse<S, E>> (other return types get null, so
 * Retrofit tries its other factories) and wraps each such call so that enqueue and execute deliver
 * successes, non-2xx responses, I/O failures and other throwables as a successful Retrofit
 * response holding a NetworkResponse. A non-2xx error body is decoded to E by the next converter
 * registered for E.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        check(responseType is ParameterizedType) { "NetworkResponse must be parameterized as NetworkResponse<S, E>" }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseCallAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseCallAdapter<S, E>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, successType, errorConverter)
}

private class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse()))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(throwable.toNetworkResponse()))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val networkResponse = try {
            delegate.execute().toNetworkResponse()
        } catch (throwable: Throwable) {
            throwable.toNetworkResponse()
        }
        return Response.success(networkResponse)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Response<S>.toNetworkResponse(): NetworkResponse<S, E> {
        if (isSuccessful) {
            val body = body()
            return when {
                body != null -> NetworkResponse.Success(body, this)
                // No content: a Unit call still succeeds.
                successType == Unit::class.java -> NetworkResponse.Success(Unit as S, this)
                else -> NetworkResponse.UnknownError(IllegalStateException("Response body was null"), this)
            }
        }
        val errorBody = errorBody()
        if (errorBody == null || errorBody.contentLength() == 0L) return NetworkResponse.ServerError(null, this)
        return try {
            NetworkResponse.ServerError(errorConverter.convert(errorBody), this)
        } catch (throwable: Throwable) {
            NetworkResponse.UnknownError(throwable, this)
        }
    }

    private fun Throwable.toNetworkResponse(): NetworkResponse<S, E> =
        if (this is IOException) NetworkResponse.NetworkError(this) else NetworkResponse.UnknownError(this, null)

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
