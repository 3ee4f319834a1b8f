package com.melvilor.ui.gift.giftpayment

import com.melvilor.models.UiErrorType
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.payment.models.PaymentDetailsUiModel

/**
 * View model state for the Gift Card Payment screen.
 */

sealed class GiftCardPaymentUiState {
  /** The fragment is loading */
  object Loading : GiftCardPaymentUiState()

  /** An error has taken place */
  data class Error(val errorType: UiErrorType) : GiftCardPaymentUiState()

  /** The payment details have been loaded and ready for use */
  data class Success(val paymentDetails: PaymentDetailsUiModel) : GiftCardPaymentUiState()

  /** The payment details are being created and/or paid for */
  object PaymentLoading : GiftCardPaymentUiState()

  /** The payment was completed and includes the gift card order details */
  data class PaymentSuccess(val uiModel: GiftCardOrderDetailsUiModel) : GiftCardPaymentUiState()
}
