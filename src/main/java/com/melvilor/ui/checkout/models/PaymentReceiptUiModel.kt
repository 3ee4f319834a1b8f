/*
 * Holds a receipt's amounts as display strings, plus the amount due in cents.
 */
package com.melvilor.ui.checkout.models

data class PaymentReceiptUiModel(
    val subtotal: String,
    val taxes: String,
    val tip: String,
    val rewards: String?,
    val fundsCredits: String?,
    val paymentDue: String,
    val paymentDueCents: Int,
)
