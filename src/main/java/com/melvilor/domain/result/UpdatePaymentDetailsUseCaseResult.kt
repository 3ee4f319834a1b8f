/*
 * Outcome of a payment-details update: Success carries the updated domain data, Error carries a UI
 * error type and an optional underlying cause.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.models.UiErrorType

sealed class UpdatePaymentDetailsUseCaseResult {
    data class Success(val paymentDetails: PaymentDetailsDomainData) : UpdatePaymentDetailsUseCaseResult()
    data class Error(val throwable: Throwable?, val errorType: UiErrorType) : UpdatePaymentDetailsUseCaseResult()
}
