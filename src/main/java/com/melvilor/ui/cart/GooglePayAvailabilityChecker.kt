/*
 * Asks the view model's payment repository whether Google Pay is available for the merchant ID
 * given at construction.
 */
package com.melvilor.ui.cart

class GooglePayAvailabilityChecker(
    private val viewModel: CartViewModel,
    private val restaurantMerchantId: String
) {
    suspend fun check(): Boolean {
        return viewModel.paymentRepository.isGooglePayAvailable(restaurantMerchantId)
    }
}
