/*
 * Calls the view model's payment details use case and returns its result unchanged.
 */
package com.melvilor.ui.cart

import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult

class PaymentDetailsLoader(
    private val viewModel: CartViewModel
) {
    suspend fun load(): GetPaymentDetailsUseCaseResult {
        return viewModel.getPaymentDetailsUseCase()
    }
}
