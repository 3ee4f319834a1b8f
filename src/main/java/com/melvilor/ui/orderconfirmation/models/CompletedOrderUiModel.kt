/*
 * Turns a completed-order DTO into a display model whose money fields are ready-made strings. The
 * factory converts each cents amount to dollars and formats it, copies the identity, time and
 * location fields unchanged, and maps each order item to its own summary model. UI-only fields
 * start neutral: the receipt button gets its default state and no dialog is shown. The feedback
 * and survey flags keep their false defaults because the factory does not pass them.
 */
package com.melvilor.ui.orderconfirmation.models

import com.melvilor.models.DialogMessageDetails
import com.melvilor.models.ReceiptRequestButtonUiState
import com.melvilor.network.models.CompletedOrderDto
import com.melvilor.ui.checkout.models.OrderSummaryItemUiModel
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import java.time.OffsetDateTime

data class CompletedOrderUiModel(
    val orderId: String,
    val subtotal: String,
    val taxes: String,
    val tip: String,
    val paymentDue: String,
    val orderNumber: String,
    val transactedAt: OffsetDateTime,
    val restaurantId: String,
    val address1: String?,
    val address2: String?,
    val latitude: Double,
    val longitude: Double,
    val discountAmount: String?,
    val items: List<OrderSummaryItemUiModel>,
    val itemsQuantity: Int,
    val requestReceiptButtonState: ReceiptRequestButtonUiState,
    val showDialog: DialogMessageDetails?,
    val smilesEarned: Int?,
    val isFeedbackButtonVisible: Boolean = false,
    val isSurveyVisible: Boolean = false,
) {
    companion object {
        /**
         * A discount is shown only when it is above zero, and then it carries a leading minus; a
         * zero or negative amount yields null. itemsQuantity adds up the item quantities, so lines
         * of 2 and 3 give 5 while items holds 2 entries.
         */
        fun fromCompletedOrderDto(dto: CompletedOrderDto): CompletedOrderUiModel =
            CompletedOrderUiModel(
                orderId = dto.orderId,
                subtotal = dto.subtotal.centsToDollars().dollarsUiFormat(),
                taxes = dto.taxes.centsToDollars().dollarsUiFormat(),
                tip = dto.tip.centsToDollars().dollarsUiFormat(),
                paymentDue = dto.paymentDue.centsToDollars().dollarsUiFormat(),
                orderNumber = dto.orderNumber,
                transactedAt = dto.transactedAt,
                restaurantId = dto.restaurantId,
                address1 = dto.address1,
                address2 = dto.address2,
                latitude = dto.latitude,
                longitude = dto.longitude,
                discountAmount = if (dto.discountAmount > 0) "-" + dto.discountAmount.centsToDollars()
                    .dollarsUiFormat() else null,
                items = dto.items.map {
                    OrderSummaryItemUiModel.fromOrderItem(it)
                },
                itemsQuantity = dto.items.sumOf { it.quantity },
                requestReceiptButtonState = ReceiptRequestButtonUiState.defaultState,
                showDialog = null,
                smilesEarned = dto.earnedPoints
            )
    }
}
