/*
 * Calls the order API. Create and complete follow a two-step pattern: make the call, then fetch a
 * validated version of the order and return it as an OrderResult. The first failing
 * NetworkResponse is wrapped in OrderApiError and ends the sequence. History and email receipts
 * pass straight through.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.OrderErrorResult
import com.melvilor.data.models.OrderResult
import com.melvilor.models.PlaceOrderRequest
import com.melvilor.network.OrderApiService
import com.melvilor.network.models.CompleteOrderPaymentMethod
import com.melvilor.network.models.CompleteOrderRequestBody
import com.melvilor.network.models.CompletedOrderDto
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.network.models.TransactionHistory
import javax.inject.Inject

class OrderRepositoryImpl @Inject constructor(
    private val orderApiService: OrderApiService
) : OrderRepository {
    /**
     * Validation runs only after creation succeeds, and it uses the orderId from the creation
     * body. For example, if create returns order "A1", then getValidatedOrder("A1") supplies the
     * summary that is returned. A create error skips validation entirely.
     */
    override suspend fun createOrder(order: CreateOrderRequestBody): OrderResult<OrderSummaryDto> {
        return when (val response = orderApiService.createOrder(order)) {
            is NetworkResponse.Success -> {
                when (val validationResponse =
                    orderApiService.getValidatedOrder(response.body.orderId)) {
                    is NetworkResponse.Success -> OrderResult.Success(validationResponse.body)

                    is NetworkResponse.Error -> OrderResult.Error(
                        OrderErrorResult.OrderApiError(validationResponse)
                    )
                }
            }

            is NetworkResponse.Error -> OrderResult.Error(OrderErrorResult.OrderApiError(response))
        }
    }

    override suspend fun completeOrder(
        orderId: String,
        placeOrderRequest: PlaceOrderRequest
    ): OrderResult<CompletedOrderDto> {
        // Builds the request body from the payment kind. A credit-card request with no selected
        // method yields a body whose paymentMethod is null, while Google Pay always carries its
        // token.
        val completeOrderRequest = when (placeOrderRequest) {
            is PlaceOrderRequest.CreditCard -> {
                val completeOrderPaymentMethod =
                    placeOrderRequest.selectedPaymentMethod?.let { selectedPaymentMethod ->
                        CompleteOrderPaymentMethod.Companion.fromSelectedPayment(selectedPaymentMethod)
                    }
                CompleteOrderRequestBody(paymentMethod = completeOrderPaymentMethod)
            }
            is PlaceOrderRequest.GooglePay -> {
                val googlePayCompleteOrderPaymentMethod =
                    CompleteOrderPaymentMethod.GooglePay(placeOrderRequest.token)
                CompleteOrderRequestBody(paymentMethod = googlePayCompleteOrderPaymentMethod)
            }
        }
        // Unlike createOrder, validation here reuses the caller's orderId rather than anything
        // from the completion response. A completion error returns before validation is attempted.
        return when (val response = orderApiService.completeOrder(orderId, completeOrderRequest)) {
            is NetworkResponse.Success -> {
                when (val validationResponse = orderApiService.getValidatedCompletedOrder(orderId)) {
                    is NetworkResponse.Success -> OrderResult.Success(validationResponse.body)

                    is NetworkResponse.Error -> OrderResult.Error(
                        OrderErrorResult.OrderApiError(validationResponse)
                    )
                }
            }

            is NetworkResponse.Error -> OrderResult.Error(OrderErrorResult.OrderApiError(response))
        }
    }

    /**
     * There is no OrderResult wrapping here, so callers handle the NetworkResponse themselves.
     */
    override suspend fun getTransactionHistory(): NetworkResponse<TransactionHistory, ErrorResponse> {
        return orderApiService.getTransactionHistory()
    }

    /**
     * Returns a Unit body on success, and errors are passed through unconverted.
     */
    override suspend fun sendEmailReceipt(orderId: String): NetworkResponse<Unit, ErrorResponse> {
        return orderApiService.sendEmailReceipt(orderId)
    }
}
