/*
 * Returns the message details carried by a RequestError, and null for NonRequestNetworkingError
 * and UnknownError.
 */
@file:JvmName("UiErrorTypeKt")

package com.melvilor.models

fun UiErrorType.errorMessageDetailsOrNull(): MessageDetails? {
    return when (this) {
        is UiErrorType.RequestError -> {
            messageDetails
        }

        UiErrorType.NonRequestNetworkingError, UiErrorType.UnknownError -> {
            null
        }
    }
}
