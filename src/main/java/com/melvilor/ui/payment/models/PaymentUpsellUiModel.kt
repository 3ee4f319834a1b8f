/*
 * Pairs an upsell prompt with the products listed under it.
 */
package com.melvilor.ui.payment.models

data class PaymentUpsellUiModel(
    val prompt: String,
    val items: List<PaymentUpsellItemUiModel>
)
