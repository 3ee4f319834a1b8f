/*
 * Holds preformatted receipt amounts as strings; rewards and fundsCredits may be absent.
 */
package com.melvilor.ui.payment.models

data class PaymentReceiptUiModel(
    val subtotal: String,
    val taxes: String,
    val tip: String,
    val rewards: String?,
    val fundsCredits: String?,
    val paymentDue: String
)
