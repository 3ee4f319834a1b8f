/*
 * Holds one size choice of a product, its price and selection flag.
 */
package com.melvilor.ui.order.productdetails.models

data class ProductSizeUiModel(
    val id: String,
    val name: String?,
    val abbreviatedName: String?,
    val price: Float,
    val isSelected: Boolean
)
