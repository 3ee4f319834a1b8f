/*
 * Converts an order summary from the network layer into a display model for the payment screen.
 * The single factory maps the DTO's items, upsell, rewards and credits into child UI models. It
 * turns cent amounts into formatted dollar strings for the receipt, and derives counts and flags
 * such as whether payment is still due. Each call builds a fresh instance from the DTO.
 */
package com.melvilor.ui.payment.models

import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat

/**
 * The receipt holds preformatted strings, while appliedRewardsValue and appliedFundsCreditAmount
 * keep the converted amounts as numbers. The factory always supplies appliedRewardsName as a list,
 * which is empty when no reward is applied.
 */
data class OrderSummaryUiModel(
    val pickupAddress1: String?,
    val pickupAddress2: String?,
    val orderItems: List<OrderSummaryItemUiModel>,
    val itemsQuantity: Int,
    val upsellItems: PaymentUpsellUiModel?,

    val rewardItems: List<RewardsItemUiModel>,
    val fundsCreditItems: List<FundsCreditItemUiModel>,

    val appliedRewardsCount: Int,
    val appliedRewardsName: List<String>?,
    val appliedRewardsValue: Float?,
    val appliedFundsCreditAmount: Float?,

    val receipt: PaymentReceiptUiModel,

    val isPaymentRequired: Boolean
) {
    companion object {
        /**
         * Caps the upsell row: with five suggestions only the first three, in DTO order, are kept,
         * and fewer than three pass through unchanged.
         */
        private const val MAX_UPSELL_ITEMS = 3

        /**
         * itemsQuantity sums quantities rather than counting lines, so lines with quantities 2 and
         * 3 give 5 while orderItems has 2 entries. isPaymentRequired is true only when paymentDue
         * is above zero.
         */
        fun fromOrderSummaryDto(orderSummaryDto: OrderSummaryDto): OrderSummaryUiModel {
            return with(orderSummaryDto) {
                // The receipt's rewards and fundsCredits lines are null unless the amount is
                // positive, so a zero discount shows no line. A positive one gets a leading minus,
                // for example a rewardsAmount of 250 becomes "-" plus the formatted 2.50.
                OrderSummaryUiModel(
                    pickupAddress1 = address1,
                    pickupAddress2 = address2,
                    orderItems = items.map {
                        OrderSummaryItemUiModel.fromOrderItem(it)
                    },
                    itemsQuantity = items.sumOf { it.quantity },
                    upsellItems = upsell?.let {
                        // A null upsell leaves upsellItems null. Each price comes from the item's
                        // initialSizeUnitPrice, converted from cents and formatted.
                        PaymentUpsellUiModel(
                            prompt = it.prompt,
                            items = it.items
                                .take(MAX_UPSELL_ITEMS)
                                .map { upsellDto ->
                                    PaymentUpsellItemUiModel(
                                        productId = upsellDto.id,
                                        imageUrl = upsellDto.imageUrl,
                                        name = upsellDto.name,
                                        price = upsellDto.initialSizeUnitPrice.centsToDollars().dollarsUiFormat(),
                                        categoryId = upsellDto.categoryId
                                    )
                                }
                        )
                    },

                    rewardItems = rewards.map {
                        // appliedRewardsCount and appliedRewardsName below both filter on
                        // appliedToOrder, so the count always equals the size of the name list.
                        RewardsItemUiModel.fromOrderSummaryRewardDto(it)
                    },
                    fundsCreditItems = credits.map {
                        // isChecked is the inverse of the DTO's disabled flag, and
                        // isCheckable mirrors canBeDisabledByUser. The balance is passed
                        // through without cents conversion.
                        FundsCreditItemUiModel(
                            id = it.id,
                            name = it.name,
                            expirationDate = it.expiresAtDate?.toMonthDayYearAbbreviatedFormat(),
                            isChecked = !it.disabled,
                            isCheckable = it.canBeDisabledByUser,
                            balanceCents = it.balance,
                            description = it.description
                        )
                    },

                    appliedRewardsCount = rewards.count { it.appliedToOrder },
                    appliedRewardsName = rewards
                        .filter { it.appliedToOrder }
                        .map { it.name },
                    appliedRewardsValue = rewardsAmount.centsToDollars(),
                    appliedFundsCreditAmount = creditsAmount.centsToDollars(),

                    receipt = PaymentReceiptUiModel(
                        subtotal = subtotal.centsToDollars().dollarsUiFormat(),
                        taxes = taxes.centsToDollars().dollarsUiFormat(),
                        tip = tip.centsToDollars().dollarsUiFormat(),
                        rewards = if (rewardsAmount > 0) {
                            "-" + rewardsAmount.centsToDollars().dollarsUiFormat()
                        } else null,
                        fundsCredits = if (creditsAmount > 0) {
                            "-" + creditsAmount.centsToDollars().dollarsUiFormat()
                        } else null,
                        paymentDue = paymentDue.centsToDollars().dollarsUiFormat()
                    ),
                    isPaymentRequired = paymentDue > 0
                )
            }
        }
    }
}
