/*
 * Calls the view model's payment methods use case and returns its result unchanged.
 */
package com.melvilor.ui.cart

import com.melvilor.domain.result.GetPaymentMethodsUseCaseResult

class PaymentMethodsLoader(
    private val viewModel: CartViewModel
) {
    suspend fun load(): GetPaymentMethodsUseCaseResult {
        return viewModel.getPaymentMethodsUseCase()
    }
}
