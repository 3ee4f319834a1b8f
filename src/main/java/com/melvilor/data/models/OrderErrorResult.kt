/*
 * Lists the ways an order call can fail: an API error carrying its response, a client timeout, or
 * an unknown failure.
 */
package com.melvilor.data.models

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.ErrorResponse

sealed class OrderErrorResult {
    data class OrderApiError(val networkResponseError: NetworkResponse.Error<*, ErrorResponse>) :
        OrderErrorResult()

    object ClientTimeoutError : OrderErrorResult()
    object UnknownError : OrderErrorResult()
}
