/*
 * Screen states for payment methods. Success holds an optional list and payment details, both null
 * by default. The other states carry no data.
 */
package com.melvilor.ui.settings.paymentmethods.models

import com.melvilor.ui.checkout.models.PaymentDetailsUiModel

sealed interface PaymentMethodsUiState {
    data class Success(
        val paymentMethods: List<PaymentMethodRecyclerItem>? = null,
        val paymentDetails: PaymentDetailsUiModel? = null
    ) : PaymentMethodsUiState

    data object Loading : PaymentMethodsUiState
    data object PaymentMethodDeleted : PaymentMethodsUiState
    data object PaymentMethodSetAsDefault : PaymentMethodsUiState

    data object Error : PaymentMethodsUiState
}
