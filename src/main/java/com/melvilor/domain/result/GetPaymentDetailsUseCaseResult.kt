/*
 * Outcome of fetching payment details: either the domain payment data, or an error with an
 * optional throwable and the UI error category to show.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.models.UiErrorType

sealed class GetPaymentDetailsUseCaseResult {
    data class Success(val paymentDetails: PaymentDetailsDomainData) : GetPaymentDetailsUseCaseResult()
    data class Error(
        val throwable: Throwable?,
        val errorType: UiErrorType
    ) : GetPaymentDetailsUseCaseResult()
}
