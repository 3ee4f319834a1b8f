/*
 * Tells DiffUtil how to compare payment-method rows. Saved methods match by id, the add-payment
 * row matches only itself, and contents compare with equals.
 */
package com.melvilor.ui.settings.paymentmethods.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodRecyclerItem

internal class PaymentMethodItemDiffCallback : DiffUtil.ItemCallback<PaymentMethodRecyclerItem>() {
    // Cards are matched by id; the single add row matches only itself.
    override fun areItemsTheSame(oldItem: PaymentMethodRecyclerItem, newItem: PaymentMethodRecyclerItem): Boolean =
        when (oldItem) {
            is PaymentMethodRecyclerItem.PaymentMethodUiModel ->
                newItem is PaymentMethodRecyclerItem.PaymentMethodUiModel && oldItem.id == newItem.id
            // A saved method never matches the add row, so a slot switching between the two is a
            // remove plus an insert.
            PaymentMethodRecyclerItem.AddPaymentUiModel -> newItem == PaymentMethodRecyclerItem.AddPaymentUiModel
        }

    override fun areContentsTheSame(oldItem: PaymentMethodRecyclerItem, newItem: PaymentMethodRecyclerItem): Boolean =
        oldItem == newItem
}
