/*
 * Wraps an order call outcome as either a typed body or an OrderErrorResult.
 */
package com.melvilor.data.models

sealed class OrderResult<S> {
    data class Success<S>(val body: S) : OrderResult<S>()
    data class Error<S>(val result: OrderErrorResult) : OrderResult<S>()
}
