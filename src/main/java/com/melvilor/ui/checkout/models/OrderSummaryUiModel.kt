/*
 * Converts an order summary DTO into the display model checkout renders. Cent amounts become
 * dollar floats or formatted strings, while items, upsell entries and funds credits are each
 * mapped into their own UI models. Everything is built in one pass by the companion factory.
 * hasAppliedFunds is then derived from the converted credit amount.
 */
package com.melvilor.ui.checkout.models

import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.format

data class OrderSummaryUiModel(
    val pickupAddress1: String?,
    val pickupAddress2: String?,
    val orderItems: List<OrderSummaryItemUiModel>,
    val itemsQuantity: Int,
    val upsellItems: CheckoutUpsellUiModel?,
    val fundsCreditItems: List<FundsCreditItemUiModel>,
    val appliedRewardsValue: Float?,
    val appliedFundsCreditAmount: Float,
    val receipt: PaymentReceiptUiModel,
    val isPaymentRequired: Boolean
) {
    /**
     * True for any nonzero converted credit amount, negative included, since it compares the
     * dollar float exactly against zero.
     */
    val hasAppliedFunds: Boolean
        get() = appliedFundsCreditAmount != 0F

    companion object {
        /**
         * Only the first three upsell items from the DTO are kept, in their original order, and
         * any extras are dropped.
         */
        private const val MAX_UPSELL_ITEMS = 3

        /**
         * Two item lines with quantities 2 and 3 yield two orderItems but an itemsQuantity of 5.
         * Receipt rewards and credits strings exist only when the cent amount is above zero and
         * get a leading minus, otherwise null. isPaymentRequired is false when paymentDue is zero
         * or negative.
         */
        fun fromOrderSummaryDto(orderSummaryDto: OrderSummaryDto) =
            with(orderSummaryDto) {
                OrderSummaryUiModel(
                    pickupAddress1 = address1,
                    pickupAddress2 = address2,
                    orderItems = items.map { OrderSummaryItemUiModel.fromOrderItem(it) },
                    itemsQuantity = items.sumOf { it.quantity },
                    upsellItems = upsell?.let {
                        // A null upsell in the DTO leaves upsellItems null, and each item's price
                        // string comes from its initial size unit price in cents.
                        CheckoutUpsellUiModel(
                            it.prompt,
                            it.items.take(MAX_UPSELL_ITEMS).map { it ->
                                CheckoutUpsellItemUiModel(
                                    it.id,
                                    it.imageUrl,
                                    it.name,
                                    it.initialSizeUnitPrice.centsToDollars().dollarsUiFormat(),
                                    it.categoryId
                                )
                            }
                        )
                    },
                    appliedRewardsValue = rewardsAmount.centsToDollars(),
                    appliedFundsCreditAmount = creditsAmount.centsToDollars(),
                    fundsCreditItems = credits.map {
                        with(it) {
                            // The expiry is formatted as MM/dd/yy, or null when no date is set,
                            // and the enabled flag passed here is the inverse of disabled.
                            FundsCreditItemUiModel(
                                id,
                                name,
                                it.expiresAtDate?.format("MM/dd/yy"),
                                !disabled,
                                canBeDisabledByUser,
                                balance,
                                description
                            )
                        }
                    },
                    receipt = PaymentReceiptUiModel(
                        subtotal = subtotal.centsToDollars().dollarsUiFormat(),
                        taxes = taxes.centsToDollars().dollarsUiFormat(),
                        tip = tip.centsToDollars().dollarsUiFormat(),
                        rewards = rewardsAmount
                            .takeIf { it > 0 }
                            ?.let { "-${it.centsToDollars().dollarsUiFormat()}" },
                        fundsCredits = creditsAmount
                            .takeIf { it > 0 }
                            ?.let { "-${it.centsToDollars().dollarsUiFormat()}" },
                        paymentDue = paymentDue.centsToDollars().dollarsUiFormat(),
                        paymentDueCents = paymentDue
                    ),
                    isPaymentRequired = paymentDue > 0
                )
            }
    }
}
