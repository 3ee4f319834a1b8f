package com.melvilor.models

/**
 * How the user pays for the order being placed: with a card (saved or entered) or with a Google
 * Pay token.
 */
sealed class PlaceOrderRequest {
    data class CreditCard(val selectedPaymentMethod: SelectedPayment?) : PlaceOrderRequest()

    data class GooglePay(val token: String) : PlaceOrderRequest()
}
