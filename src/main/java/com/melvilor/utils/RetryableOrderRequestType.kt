/*
 * Pairs each retryable order call, creating and completing an order, with its own timeout in
 * milliseconds, and both are currently 60000.
 */
package com.melvilor.utils

sealed class RetryableOrderRequestType(val timeout: Long) {
    object CreateOrder : RetryableOrderRequestType(timeout = CREATE_ORDER_TIMEOUT_MILLIS)

    object CompleteOrder : RetryableOrderRequestType(timeout = COMPLETE_ORDER_TIMEOUT_MILLIS)

    companion object {
        private val CREATE_ORDER_TIMEOUT_MILLIS: Long = "60000".toLong()

        private val COMPLETE_ORDER_TIMEOUT_MILLIS: Long = "60000".toLong()
    }
}
