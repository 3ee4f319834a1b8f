/*
 * Outcome of fetching payment methods: a list of domain methods, possibly empty, or an error with
 * an optional throwable and a UI error category.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.models.UiErrorType

sealed class GetPaymentMethodsUseCaseResult {
    data class Success(val paymentMethods: List<PaymentMethodDomainData>) : GetPaymentMethodsUseCaseResult()
    data class Error(
        val throwable: Throwable?,
        val errorType: UiErrorType
    ) : GetPaymentMethodsUseCaseResult()
}
