/*
 * Extension functions that turn an OrderErrorResult into what callers show or report. They tell
 * whether it is a request error, build a title-and-description message from the error body, and
 * produce a Throwable for the failure. Only the API-error case reads the wrapped response; the
 * timeout and unknown cases give false, null or a fixed exception.
 */
@file:JvmName("OrderResultKt")

package com.melvilor.data.models

import com.melvilor.models.MessageDetails
import com.melvilor.utils.errorThrowableOrNull
import com.melvilor.utils.isRequestError

import java.util.concurrent.TimeoutException

fun OrderErrorResult.isRequestError() = when (this) {
    is OrderErrorResult.OrderApiError -> networkResponseError.isRequestError()
    else -> false
}

fun OrderErrorResult.requestErrorMessageDetailsOrNull(): MessageDetails? {
    return when (this) {
        is OrderErrorResult.OrderApiError -> {
            // Only request errors with a body give a message; other API errors reach the null
            // return below.
            if (isRequestError()) {
                val errorResponseBody = networkResponseError.body
                return if (errorResponseBody != null) {
                    MessageDetails(
                        title = errorResponseBody.title,
                        description = errorResponseBody.details
                    )
                } else {
                    null
                }
            }
            return null
        }

        else -> null
    }
}

/**
 * The expression body must cover every subclass, so a new OrderErrorResult case needs a branch
 * here.
 */
fun OrderErrorResult.errorThrowableOrNull(): Throwable? = when (this) {
    OrderErrorResult.ClientTimeoutError -> TimeoutException("Order processing call timed out")
    is OrderErrorResult.OrderApiError -> networkResponseError.errorThrowableOrNull()
    OrderErrorResult.UnknownError -> IllegalStateException("Unknown order processing error")
}
