/*
 * Display data for one upsell product; the image URL may be null.
 */
package com.melvilor.ui.payment.models

data class PaymentUpsellItemUiModel(
    val productId: String,
    val imageUrl: String?,
    val name: String,
    val price: String,
    val categoryId: String
)
