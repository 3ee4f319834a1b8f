/*
 * Receipt order outcome: completed, or cancelled with ready-to-show date text.
 */
package com.melvilor.ui.settings.transactionreceipt

sealed class OrderStatus {
    data class Cancelled(val canceledDateText: String) : OrderStatus()
    data object Completed : OrderStatus()
}
