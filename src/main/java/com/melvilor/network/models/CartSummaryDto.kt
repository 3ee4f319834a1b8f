/*
 * Serializable cart summary holding the subtotal, rewards total and reward lines, the ordered
 * items, and a nullable message.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class CartSummaryDto(
    val subtotal: Int,
    val rewardsAmount: Int,
    val rewards: List<CartSummaryRewardItemDto>,
    val items: List<OrderItemDto>,
    val message: CartSummaryMessageDto?
)
