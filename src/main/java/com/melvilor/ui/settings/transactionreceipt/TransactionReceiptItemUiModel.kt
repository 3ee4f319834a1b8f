/*
 * Turns one item of a transaction history order into a receipt row for display. The title depends
 * on the order's type, not only on the item. The price arrives in cents and leaves as a formatted
 * dollar string, while quantity and modifications are copied unchanged.
 */
package com.melvilor.ui.settings.transactionreceipt

import com.melvilor.network.models.OrderType
import com.melvilor.network.models.TransactionHistoryItemDto
import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

/**
 * Row item representing an item ordered. Gift card and reload orders get a fixed title instead of the item name.
 */
data class TransactionReceiptItemUiModel(
    val name: String,
    val price: String,
    val quantity: Int,
    val modifications: String?,
) {
    companion object {
        fun fromTransactionHistoryItemAndOrderDto(
            transactionHistoryItemDto: TransactionHistoryItemDto,
            transactionHistoryOrderDto: TransactionHistoryOrderDto,
        ): TransactionReceiptItemUiModel =
            TransactionReceiptItemUiModel(
                name = when (transactionHistoryOrderDto.orderType) {
                    OrderType.GIFT_CARD -> "Gift Card"
                    OrderType.RELOAD -> "Reload Funds"
                    OrderType.STORE,
                    OrderType.MOBILE_ORDER,
                    OrderType.UNKNOWN,
                    -> transactionHistoryItemDto.name
                },
                price = transactionHistoryItemDto.price.centsToDollars().dollarsUiFormat(),
                quantity = transactionHistoryItemDto.quantity,
                modifications = transactionHistoryItemDto.modifications,
            )
    }
}
