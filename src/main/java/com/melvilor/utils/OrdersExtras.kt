/*
 * Builds the follow-up order request for an accepted upsell by copying the previous request with
 * the upsell product appended as one more item, so every other request field carries over.
 */
package com.melvilor.utils

import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderItemRequestBody
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel

/**
 * The upsell item always has quantity 1, and if no size option is selected its size id is an empty
 * string.
 */
fun updateOrderRequestWithUpsell(
    lastOrderRequest: CreateOrderRequestBody,
    upsellProductDetailUiModel: ProductDetailUiModel,
): CreateOrderRequestBody =
    lastOrderRequest.copy(
        items =
        lastOrderRequest.items +
            OrderItemRequestBody(
                productId = upsellProductDetailUiModel.id,
                quantity = 1,
                selectedSizeId = upsellProductDetailUiModel.sizes.find { sizeOption -> sizeOption.isSelected }?.id ?: "",
                modificationOptionIds = upsellProductDetailUiModel.allSelectedModificationOptionIds(),
                categoryId = upsellProductDetailUiModel.categoryId,
            ),
    )
