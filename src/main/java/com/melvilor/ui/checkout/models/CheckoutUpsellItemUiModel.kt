/*
 * Holds one upsell product for display, with price as a String and imageUrl nullable.
 */
package com.melvilor.ui.checkout.models

data class CheckoutUpsellItemUiModel(
    val productId: String,
    val imageUrl: String?,
    val name: String,
    val price: String,
    val categoryId: String,
)
