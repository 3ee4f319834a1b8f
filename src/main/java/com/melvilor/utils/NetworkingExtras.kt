/*
 * Maps NetworkResponse errors to UI error types and to data-layer error results, rebuilds
 * responses with new type parameters, and recognizes retryable order requests by method and path.
 * isRequestError drives the classification. A server error with a 4xx code becomes a RequestError
 * that carries the body's title and details, an unknown error becomes UnknownError, and everything
 * else becomes NonRequestNetworkingError.
 */
package com.melvilor.utils

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.models.MessageDetails
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.ErrorResponse

import retrofit2.Response

/**
 * `until` excludes 500, so the range is 400 through 499.
 */
private val initialRequestErrorCodeRange = 400 until 500

fun NetworkResponse.Error<*, ErrorResponse>.isRequestError() =
    this is NetworkResponse.ServerError && code in initialRequestErrorCodeRange

fun NetworkResponse.Error<*, ErrorResponse>.requestErrorMessageDetailsOrNull(): MessageDetails? {
    val body = body

    // This yields null when the body is absent or when the error is not a 4xx server error.
    return body?.let { MessageDetails(it.title, it.details) }.takeIf { isRequestError() }
}

fun NetworkResponse<*, *>.errorThrowableOrNull(): Throwable? {
    // A Success fails the safe cast and reaches the null branch. Each Error subtype gives back its
    // own throwable.
    return when (val response = this as? NetworkResponse.Error<*, *>) {
        is NetworkResponse.UnknownError -> response.error
        is NetworkResponse.NetworkError -> response.error
        is NetworkResponse.ServerError -> response.error
        null -> null
    }
}

fun <S> buildSuccessResponse(
    body: S,
    code: Int = 200,
): NetworkResponse.Success<S, ErrorResponse> {
    // Retrofit's Response.success rejects codes outside 200..299 with IllegalArgumentException.
    // The empty string only supplies raw response metadata, because the typed body travels
    // separately.
    val response = Response.success(code, "")

    return NetworkResponse.Success<S, ErrorResponse>(body, response)
}

@Suppress("UNCHECKED_CAST")
fun <S> NetworkResponse.Error<*, ErrorResponse>.asTypedError(): NetworkResponse.Error<S, ErrorResponse> =
    when (this) {
        is NetworkResponse.ServerError -> {
            // The error body keeps its type; only the success type parameter changes.
            NetworkResponse.ServerError<S, ErrorResponse>(body = body, response = this.response)
        }
        is NetworkResponse.NetworkError -> {
            // Network errors carry only their throwable, so nothing else is copied.
            NetworkResponse.NetworkError(this.error)
        }
        is NetworkResponse.UnknownError -> {
            NetworkResponse.UnknownError(this.error, this.response)
        }
    }

fun NetworkResponse.Error<*, ErrorResponse>.asUiErrorType() =
    when {
        // This check comes first, so a 4xx ServerError is never reported as a generic networking
        // error. A 5xx ServerError falls through to else.
        isRequestError() -> UiErrorType.RequestError(requestErrorMessageDetailsOrNull())
        this is NetworkResponse.UnknownError -> UiErrorType.UnknownError
        else -> UiErrorType.NonRequestNetworkingError
    }

fun NetworkResponse.Error<*, ErrorResponse>.toDataStateError() =
    DataState.Error(throwable = this.error, uiErrorType = asUiErrorType())

fun NetworkResponse.Error<*, ErrorResponse>.toScootersErrorResult() =
    ScootersResult.Error(exception = error, uiErrorType = asUiErrorType())

@Suppress("ktlint:standard:max-line-length")
private val createOrderPath = Regex(
    "/v(\\d+)/orders/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})"
)

@Suppress("ktlint:standard:max-line-length")
private val completeOrderPath = Regex(
    "/v(\\d+)/orders/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})/complete"
)

/**
 * Regex.matches requires the whole path to match. For example, /v2/orders/<uuid> is CreateOrder,
 * while /v2/orders/<uuid>/complete fails the first pattern because of its suffix and matches
 * CompleteOrder. Any method other than GET gives null.
 */
fun retryableOrderRequestTypeOrNull(method: String, encodedPath: String): RetryableOrderRequestType? =
    when {
        method != "GET" -> null
        createOrderPath.matches(encodedPath) -> RetryableOrderRequestType.CreateOrder
        completeOrderPath.matches(encodedPath) -> RetryableOrderRequestType.CompleteOrder
        else -> null
    }
