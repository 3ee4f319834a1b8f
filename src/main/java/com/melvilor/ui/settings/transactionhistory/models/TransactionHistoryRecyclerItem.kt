/*
 * Models the rows of a transaction history list as a sealed hierarchy in which each subtype passes
 * a fixed viewType number, so a list can choose a row layout from it. Transaction rows are built
 * from network order records through the companion factory.
 */
package com.melvilor.ui.settings.transactionhistory.models

import com.melvilor.network.models.TransactionHistoryOrderDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.format

/**
 * viewType is 0 for ContactSupport and 1 for Transaction, so any new subtype needs a number not
 * already used.
 */
sealed class TransactionHistoryRecyclerItem(val viewType: Int) {
    data class ContactSupport(
        val supportUrl: String
    ) : TransactionHistoryRecyclerItem(0)

    data class Transaction(
        val orderId: String,
        val orderDate: String,
        val orderTotal: String,
        val wasOrderRefunded: Boolean,
        val orderAddress: String?
    ) : TransactionHistoryRecyclerItem(1) {
        companion object {
            /**
             * Maps one order record to a display row: the timestamp is cut to its local date and
             * formatted, the cents total goes through the dollar helpers, and refunded becomes
             * true whenever refundedAt is non-null.
             */
            fun fromTransactionHistoryItem(transactionHistoryItem: TransactionHistoryOrderDto): Transaction =
                Transaction(
                    orderId = transactionHistoryItem.orderId,
                    orderDate = transactionHistoryItem.transactedAt
                        .toLocalDate()
                        .format("MMMM d, yyyy"),
                    orderTotal = transactionHistoryItem.orderTotal
                        .centsToDollars()
                        .dollarsUiFormat(),
                    wasOrderRefunded = transactionHistoryItem.refundedAt != null,
                    orderAddress = transactionHistoryItem.address1
                )
        }
    }
}
