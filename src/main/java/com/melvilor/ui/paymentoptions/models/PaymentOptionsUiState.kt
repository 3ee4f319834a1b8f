/*
 * Models the states of a payment options screen: loading, a loaded list of options, an error, or a
 * newly added card.
 */
package com.melvilor.ui.paymentoptions.models

import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.models.UiErrorType
import com.melvilor.ui.checkout.models.PaymentMethodUiModel

sealed interface PaymentOptionsUiState {
    object Loading : PaymentOptionsUiState
    data class Success(val paymentOptions: List<PaymentOptionUiModel>) : PaymentOptionsUiState
    data class Error(val errorType: UiErrorType) : PaymentOptionsUiState
    data class AddedSavedCard(val savedCard: PaymentMethodUiModel) : PaymentOptionsUiState
    /**
     * Unlike a saved card, a temporary card carries encrypted card details rather than a UI model.
     */
    data class AddedTemporaryCard(val temporaryCard: EncryptedCreditCardDetails) : PaymentOptionsUiState
}
