/*
 * Declares order operations: creating and completing orders, which yield OrderResult values, and
 * reading transaction history and sending receipts, which yield raw NetworkResponse values.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.OrderResult
import com.melvilor.models.PlaceOrderRequest
import com.melvilor.network.models.CompletedOrderDto
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.network.models.TransactionHistory

interface OrderRepository {
    suspend fun createOrder(order: CreateOrderRequestBody): OrderResult<OrderSummaryDto>
    /**
     * orderId names the order to complete, and the kind of request decides which payment method is
     * sent.
     */
    suspend fun completeOrder(orderId: String, placeOrderRequest: PlaceOrderRequest): OrderResult<CompletedOrderDto>
    suspend fun getTransactionHistory(): NetworkResponse<TransactionHistory, ErrorResponse>
    suspend fun sendEmailReceipt(orderId: String): NetworkResponse<Unit, ErrorResponse>
}
