/*
 * Turns a network CartSummaryDto into domain data: rewards become UI models, items become domain
 * items tagged with local cart ids, and totals and an optional message are copied.
 */
package com.melvilor.data.models

import com.melvilor.models.MessageDetails
import com.melvilor.network.models.CartSummaryDto
import com.melvilor.ui.cart.models.CartRewardUiModel

data class CartSummaryDomainData(
    val rewards: List<CartRewardUiModel>,
    val appliedRewardsCount: Int,
    val items: List<CartSummaryItemDomainData>,
    val subtotal: Int,
    val totalRewardsDiscount: Int,
    val message: MessageDetails?,
) {
    companion object {
        /**
         * require throws IllegalArgumentException before any mapping when the counts differ; for
         * example, 3 DTO items with 2 ids fails.
         */
        fun fromCartSummaryDto(dto: CartSummaryDto, localCartItemIds: List<String>): CartSummaryDomainData {
            // Each summary item is paired by position with a local cart item id
            require(dto.items.size == localCartItemIds.size)

            val rewards = dto.rewards.map { rewardItemDto ->
                CartRewardUiModel.fromCartSummaryRewardItemDto(rewardItemDto)
            }
            // Counts only rewards flagged appliedToOrder, while rewards keeps them all; for
            // example, 4 rewards with 1 applied gives 1.
            val appliedRewardsCount = dto.rewards.count { rewardDto -> rewardDto.appliedToOrder }
            val items = dto.items.mapIndexed { index, orderItemDto ->
                CartSummaryItemDomainData.fromOrderItemDto(orderItemDto, localCartItemIds[index])
            }
            val subtotal = dto.subtotal
            val totalRewardsDiscount = dto.rewardsAmount
            // A null DTO message yields a null message, not an empty MessageDetails.
            val message = dto.message?.let { messageDto ->
                MessageDetails(
                    messageDto.title,
                    messageDto.body
                )
            }

            return CartSummaryDomainData(
                rewards = rewards,
                appliedRewardsCount = appliedRewardsCount,
                items = items,
                subtotal = subtotal,
                totalRewardsDiscount = totalRewardsDiscount,
                message = message
            )
        }
    }
}
