/*
 * Tells RecyclerView's DiffUtil how to match and compare transaction-history rows and the support
 * footer.
 */
package com.melvilor.ui.settings.transactionhistory

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryRecyclerItem

internal class TransactionItemDiffCallback : DiffUtil.ItemCallback<TransactionHistoryRecyclerItem>() {
    override fun areItemsTheSame(oldItem: TransactionHistoryRecyclerItem, newItem: TransactionHistoryRecyclerItem) =
        when (oldItem) {
            is TransactionHistoryRecyclerItem.Transaction -> {
                // Transactions match by orderId alone, so a row whose other fields change is
                // updated in place.
                newItem is TransactionHistoryRecyclerItem.Transaction && oldItem.orderId == newItem.orderId
            }
            is TransactionHistoryRecyclerItem.ContactSupport -> oldItem == newItem
        }

    override fun areContentsTheSame(
        oldItem: TransactionHistoryRecyclerItem,
        newItem: TransactionHistoryRecyclerItem
    ): Boolean = oldItem == newItem
}
