/*
 * Groups a prompt string with a list of CheckoutUpsellItemUiModel entries.
 */
package com.melvilor.ui.checkout.models

data class CheckoutUpsellUiModel(
    val prompt: String,
    val items: List<CheckoutUpsellItemUiModel>,
)
