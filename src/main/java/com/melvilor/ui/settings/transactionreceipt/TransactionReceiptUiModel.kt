/*
 * Turns a transaction-history order DTO into a display-ready receipt model. Cent amounts become
 * formatted dollar strings, and optional amounts become null when they are not positive. The
 * transaction timestamp is formatted against the supplied clock, and items, rewards and card info
 * are mapped through their own factory functions. The two computed properties at the end read the
 * finished fields to decide which receipt sections are shown. The button starts in its default
 * state and no dialog message is set.
 */
package com.melvilor.ui.settings.transactionreceipt

import com.melvilor.models.DialogMessageDetails
import com.melvilor.models.ReceiptRequestButtonUiState
import com.melvilor.network.models.OrderType
import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.network.models.isMoaOrStorePurchase
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.format
import com.melvilor.utils.formatWithClock
import java.time.Clock
import java.time.OffsetDateTime

/**
 * Amount fields hold strings that are already formatted, so callers do no currency math. A null
 * amount, rounding or card info means the matching receipt row or section has nothing to show.
 */
data class TransactionReceiptUiModel(
    val subtotal: String,
    val subtotalLessDiscounts: String,
    val taxes: String,
    val tip: String,
    val rounding: Int?,
    val orderTotal: String,
    val paymentOnCard: String?,
    val paymentInPerson: String?,
    val orderId: String,
    val orderNumber: String?,
    val orderType: OrderType,
    val orderStatus: OrderStatus,
    val restaurantName: String,
    val restaurantId: String,
    val restaurantCode: String,
    val address1: String,
    val address2: String,
    val creditsAmount: String?,
    val rewardsAmount: String,
    val refundedAt: String?,
    val transactionDate: OffsetDateTime,
    val canReceiveFeedback: Boolean,
    val formattedHeaderDate: String,
    val items: List<TransactionReceiptItemUiModel>,
    val rewards: List<TransactionReceiptRewardUiModel>,
    val cardInfo: TransactionReceiptCardInfoUiModel?,
    val requestReceiptButtonState: ReceiptRequestButtonUiState,
    val dialogMessageDetails: DialogMessageDetails?,
    val smilesEarned: Int?,
    val isFeedbackButtonVisible: Boolean = false,
    val isSurveyVisible: Boolean = false
) {

    /**
     * Silences the long-method static check, since the single constructor call below maps every
     * field at once.
     */
    @Suppress("LongMethod")
    companion object {
        /**
         * Always sets the status to Completed. A rounding of 0 becomes null. rewardsAmount gets a
         * leading "-" only when the cent value is positive: 250 gets the minus sign, while 0 gets
         * none. The header date uses the given clock, which lets callers control which time zone
         * label appears. refundedAt keeps only the calendar date.
         */
        fun fromTransactionHistoryOrder(
            transactionHistoryOrderDto: TransactionHistoryOrderDto,
            clock: Clock
        ): TransactionReceiptUiModel =
            TransactionReceiptUiModel(
                subtotal = transactionHistoryOrderDto.subtotal
                    .centsToDollars()
                    .dollarsUiFormat(),
                subtotalLessDiscounts = transactionHistoryOrderDto.subtotalLessDiscounts
                    .centsToDollars()
                    .dollarsUiFormat(),
                taxes = transactionHistoryOrderDto.taxes
                    .centsToDollars()
                    .dollarsUiFormat(),
                tip = transactionHistoryOrderDto.tip
                    .centsToDollars()
                    .dollarsUiFormat(),
                rounding = if (transactionHistoryOrderDto.rounding == 0) null else transactionHistoryOrderDto.rounding,
                orderTotal = transactionHistoryOrderDto.orderTotal
                    .centsToDollars()
                    .dollarsUiFormat(),
                paymentOnCard = if (transactionHistoryOrderDto.paymentOnCard > 0) {
                    // Only a positive card payment is formatted. Zero or a negative value yields
                    // null, so the card payment row has nothing to show.
                    transactionHistoryOrderDto.paymentOnCard.centsToDollars().dollarsUiFormat()
                } else {
                    null
                },
                paymentInPerson = if (transactionHistoryOrderDto.paymentInPerson > 0) {
                    // A null here is one of the three inputs that showPaymentSection checks. An
                    // order with 0 paid in person leaves this null.
                    transactionHistoryOrderDto.paymentInPerson.centsToDollars().dollarsUiFormat()
                } else {
                    null
                },
                orderType = transactionHistoryOrderDto.orderType,
                orderStatus = OrderStatus.Completed,
                orderId = transactionHistoryOrderDto.orderId,
                orderNumber = transactionHistoryOrderDto.orderNumber,
                restaurantName = transactionHistoryOrderDto.restaurantName,
                restaurantId = transactionHistoryOrderDto.restaurantId,
                restaurantCode = transactionHistoryOrderDto.restaurantCode,
                address1 = transactionHistoryOrderDto.address1,
                address2 = transactionHistoryOrderDto.address2,
                creditsAmount = if (transactionHistoryOrderDto.creditsAmount > 0) {
                    // Credits follow the same rule as the payments: a positive cent value is
                    // formatted and anything else yields null. A null also feeds into
                    // showPaymentSection.
                    transactionHistoryOrderDto.creditsAmount.centsToDollars().dollarsUiFormat()
                } else {
                    null
                },
                rewardsAmount = "${if (transactionHistoryOrderDto.rewardsAmount > 0) "-" else ""}" +
                    transactionHistoryOrderDto.rewardsAmount.centsToDollars().dollarsUiFormat(),
                formattedHeaderDate = transactionHistoryOrderDto.transactedAt.formatWithClock(
                    "MMMM d, yyyy, h:mma z",
                    clock
                ),
                transactionDate = transactionHistoryOrderDto.transactedAt,
                refundedAt = transactionHistoryOrderDto.refundedAt?.toLocalDate()?.format("MMMM d, yyyy"),
                canReceiveFeedback = transactionHistoryOrderDto.isMoaOrStorePurchase(),
                items = transactionHistoryOrderDto.items.map { transactionHistoryItemDto ->
                    TransactionReceiptItemUiModel.fromTransactionHistoryItemAndOrderDto(
                        transactionHistoryItemDto = transactionHistoryItemDto,
                        transactionHistoryOrderDto = transactionHistoryOrderDto
                    )
                },
                rewards = transactionHistoryOrderDto.rewards.map { transactionHistoryRewardDto ->
                    TransactionReceiptRewardUiModel.fromTransactionHistoryRewardDto(transactionHistoryRewardDto)
                },
                cardInfo = transactionHistoryOrderDto.paymentInfo?.let { paymentInfoDto ->
                    TransactionReceiptCardInfoUiModel.fromTransactionHistoryPaymentInfoDto(paymentInfoDto)
                },
                requestReceiptButtonState = ReceiptRequestButtonUiState.defaultState,
                dialogMessageDetails = null,
                smilesEarned = transactionHistoryOrderDto.earnedPoints
            )
    }

    /**
     * Because this when is used as an expression, it must cover every OrderType value. Adding a
     * new type will not compile until it is handled here. Only mobile and store orders can show
     * smiles, and only when earnedPoints was non-null.
     */
    val showSmilesEarned: Boolean
        get() = when (orderType) {
            OrderType.MOBILE_ORDER, OrderType.STORE -> smilesEarned != null
            OrderType.RELOAD, OrderType.GIFT_CARD, OrderType.UNKNOWN -> false
        }

    /**
     * True when at least one of in-person payment, credits or card info is present. For example,
     * an order with only card info returns true, while one with none of the three returns false.
     */
    val showPaymentSection: Boolean
        get() {
            return paymentInPerson != null || creditsAmount != null || cardInfo != null
        }
}
