/*
 * Pairs a cart entry's string id with its product detail model.
 */
package com.melvilor.data.models

import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel

data class CartItem(
    val id: String,
    val productDetailUiModel: ProductDetailUiModel,
)
