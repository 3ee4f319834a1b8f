/*
 * Sealed set of gift card checkout screen states: initial loading, payment in progress, error,
 * loaded payment options, and completed order, so a when over it needs no else branch.
 */
package com.melvilor.ui.gift.giftcheckout

import com.melvilor.models.UiErrorType
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel

sealed class GiftCardCheckoutUiState {
    object Loading : GiftCardCheckoutUiState()
    object PaymentLoading : GiftCardCheckoutUiState()
    data class Error(val errorType: UiErrorType) : GiftCardCheckoutUiState()
    /**
     * Holds two different PaymentMethod types: the app's own type for the user's selection, and
     * Adyen's type for Google Pay. Either may be null.
     */
    data class Success(
        val paymentDetails: PaymentDetailsUiModel,
        val showAddPaymentOption: Boolean,
        val showViewMoreOptions: Boolean,
        val isGooglePayAvailable: Boolean,
        val selectedPaymentMethod: PaymentMethod?,
        val googlePayPaymentMethod: com.adyen.checkout.components.core.PaymentMethod?,
    ) : GiftCardCheckoutUiState()

    data class PaymentSuccess(
        val uiModel: GiftCardOrderDetailsUiModel
    ) : GiftCardCheckoutUiState()
}
