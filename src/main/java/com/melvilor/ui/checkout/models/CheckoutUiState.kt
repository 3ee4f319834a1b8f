/*
 * Defines every checkout screen state as a sealed set of six cases, so a `when` over
 * CheckoutUiState with no else branch must handle all of them.
 */
package com.melvilor.ui.checkout.models

import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CompletedOrderDto

sealed interface CheckoutUiState {
    data class Loading(
        val isPlacingOrder: Boolean = false,
    ) : CheckoutUiState

    /**
     * Two payment types appear here: googlePayPaymentMethod is Adyen's class by full name, while
     * selectedPaymentMethod is the unqualified PaymentMethod from this package.
     */
    data class Success(
        val orderSummary: OrderSummaryUiModel,
        val paymentDetails: PaymentDetailsUiModel,
        val showAddPaymentOption: Boolean,
        val showViewMoreOptions: Boolean,
        val canPlaceOrderWithCreditCard: Boolean,
        val isGooglePayAvailable: Boolean,
        val googlePayPaymentMethod: com.adyen.checkout.components.core.PaymentMethod?,
        val selectedPaymentMethod: PaymentMethod?,
    ) : CheckoutUiState

    data class OrderPlaced(
        val completedOrderDto: CompletedOrderDto,
    ) : CheckoutUiState

    data class EmbeddedError(
        val errorType: UiErrorType,
    ) : CheckoutUiState

    /**
     * These states carry no data, so each is a single object compared by identity.
     */
    object ItemsNotAvailableError : CheckoutUiState

    object RecentOrder : CheckoutUiState
}
