package com.melvilor.analytics

import com.melvilor.ui.common.models.SelectionAmount

sealed class AnalyticsAction {

    /**
     * Sealed, so a when expression over Commerce must handle all four events below; adding a new
     * one breaks such checks at compile time.
     */
    sealed class Commerce {

        data class ViewProductDetail(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct
        ): Commerce()

        data class AddToCart(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct,
            val productSize: String?,
            val modificationsApplied: String?,
            val restaurantCode: String?,
            val locationName: String
        ): Commerce()

        /**
         * Carries the whole cart as a list, unlike the single-product events.
         */
        data class Checkout(
            val hostScreen: AnalyticsScreen,
            val listOfProducts: List<CheckoutProduct>,
            val restaurantCode: String?,
            val locationName: String,
            val tip: Float,
            val tipType: SelectionAmount,
            val subtotal: Float
        ): Commerce()

        /**
         * Mirrors AddToCart field for field, so removals carry the same size, modifications and
         * location details as additions.
         */
        data class RemoveFromCart(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct,
            val productSize: String?,
            val modificationsApplied: String?,
            val restaurantCode: String?,
            val locationName: String
        ): Commerce()
    }

}
