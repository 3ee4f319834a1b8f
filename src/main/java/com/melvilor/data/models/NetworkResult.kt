/*
 * Represents a call outcome as either a typed body or an error.
 */
package com.melvilor.data.models

sealed class NetworkResult<S> {
    data class Success<S>(val body: S) : NetworkResult<S>()
    data class Error<S>(val result: NetworkErrorResult) : NetworkResult<S>()
}
