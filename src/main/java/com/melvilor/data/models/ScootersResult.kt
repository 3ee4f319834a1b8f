package com.melvilor.data.models

import com.melvilor.models.UiErrorType

/**
 * Result of a repository call: the data, or the error with its UI error type and, when the
 * backend sent one, its error code (e.g. "SC4201").
 */
sealed class ScootersResult<out T> {
    data class Success<out T>(val data: T) : ScootersResult<T>()

    data class Error(
        val exception: Throwable? = null,
        val uiErrorType: UiErrorType? = null,
        val scootersErrorCode: String? = null,
    ) : ScootersResult<Nothing>()
}
