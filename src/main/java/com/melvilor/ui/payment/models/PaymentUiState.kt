/*
 * Models the payment screen's states as a closed set, so a `when` over PaymentUiState can cover
 * every case: loading, error variants, the loaded order summary with its flags, and the placed
 * order.
 */
package com.melvilor.ui.payment.models

import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CompletedOrderDto

sealed interface PaymentUiState {
    data class Loading(val isPlacingOrder: Boolean = false) : PaymentUiState
    object RecentOrder : PaymentUiState
    object ItemsNotAvailableError : PaymentUiState
    data class EmbeddedError(val errorType: UiErrorType) : PaymentUiState
    data class Success(
        val orderSummary: OrderSummaryUiModel,
        val paymentDetails: PaymentDetailsUiModel,
        val showAddPaymentOption: Boolean,
        val canPlaceOrder: Boolean
    ) : PaymentUiState
    data class OrderPlaced(val completedOrderDto: CompletedOrderDto) : PaymentUiState
}
