/*
 * Declares the order flow calls: transaction history, creating an order, pricing a cart, and
 * reading, completing and sending a receipt for an order by id. Two paths each carry both a GET
 * and a POST, so the HTTP verb alone picks the operation.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.CartSummaryDto
import com.melvilor.network.models.CartSummaryRequestBody
import com.melvilor.network.models.CompleteOrderRequestBody
import com.melvilor.network.models.CompletedOrderDto
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.CreateOrderResponseBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.network.models.TransactionHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * [Retrofit] definition of the order API.
 */
interface OrderApiService {

    @GET("v2/orders")
    suspend fun getTransactionHistory(): NetworkResponse<TransactionHistory, ErrorResponse>

    @POST("v2/orders")
    suspend fun createOrder(
        @Body requestBody: CreateOrderRequestBody,
    ): NetworkResponse<CreateOrderResponseBody, ErrorResponse>

    /**
     * This is the only v3 call here, and the cart summary is requested with a POST body, not with
     * query parameters.
     */
    @POST("v3/orders/cart-summary")
    suspend fun getCartSummary(
        @Body requestBody: CartSummaryRequestBody,
    ): NetworkResponse<CartSummaryDto, ErrorResponse>

    @GET("v2/orders/{orderId}")
    suspend fun getValidatedOrder(
        @Path("orderId") orderId: String,
    ): NetworkResponse<OrderSummaryDto, ErrorResponse>

    /**
     * Completion returns Unit; the completed order's details come from the GET on the same path.
     */
    @POST("v2/orders/{orderId}/complete")
    suspend fun completeOrder(
        @Path("orderId") orderId: String,
        @Body requestBody: CompleteOrderRequestBody,
    ): NetworkResponse<Unit, ErrorResponse>

    @GET("v2/orders/{orderId}/complete")
    suspend fun getValidatedCompletedOrder(
        @Path("orderId") orderId: String,
    ): NetworkResponse<CompletedOrderDto, ErrorResponse>

    /**
     * Takes only the order id, and the request carries no body.
     */
    @POST("v2/orders/{orderId}/receipt")
    suspend fun sendEmailReceipt(
        @Path("orderId") orderId: String,
    ): NetworkResponse<Unit, ErrorResponse>
}
