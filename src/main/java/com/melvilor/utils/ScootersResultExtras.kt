/*
 * Maps a ScootersResult onto the matching DataState, passing through the data, or the exception
 * and UI error type.
 */
package com.melvilor.utils

import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult

fun <T> ScootersResult<T>.toDataState(): DataState<T> = when (this) {
    is ScootersResult.Success -> DataState.Success(data)
    is ScootersResult.Error -> DataState.Error(this.exception, this.uiErrorType)
}
