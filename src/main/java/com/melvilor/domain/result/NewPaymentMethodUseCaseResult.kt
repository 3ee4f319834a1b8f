/*
 * Outcome of adding a payment method: the created method, or an error that carries only a UI error
 * category and no throwable.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.models.UiErrorType

sealed class NewPaymentMethodUseCaseResult {
    data class Success(val newPaymentMethod: PaymentMethodDomainData) : NewPaymentMethodUseCaseResult()
    data class Error(val errorType: UiErrorType) : NewPaymentMethodUseCaseResult()
}
