/*
 * Models a load result as loading, success carrying data, or error carrying an optional throwable
 * and UI error type.
 */
package com.melvilor.data.models

import androidx.compose.runtime.Stable
import com.melvilor.models.MessageDetails
import com.melvilor.models.UiErrorType

sealed interface DataState<out T> {
    @Stable
    data object Loading : DataState<Nothing>

    @Stable
    data class Success<out T>(val data: T) : DataState<T>

    @Stable
    data class Error(
        val throwable: Throwable? = null,
        val uiErrorType: UiErrorType? = null
    ) : DataState<Nothing> {
        /**
         * Only a RequestError yields message details; any other error type or null gives null.
         */
        val errorMessageDetails: MessageDetails? = (uiErrorType as? UiErrorType.RequestError)?.messageDetails
    }


    val successData: T?
        get() = (this as? Success)?.data
}
