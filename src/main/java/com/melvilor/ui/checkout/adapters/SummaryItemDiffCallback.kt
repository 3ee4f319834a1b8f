package com.melvilor.ui.checkout.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.checkout.models.OrderSummaryItemUiModel

/**
 * Order lines are matched by unique id; whole-value equality decides whether the row needs a rebind.
 */
internal class SummaryItemDiffCallback : DiffUtil.ItemCallback<OrderSummaryItemUiModel>() {
    override fun areItemsTheSame(oldItem: OrderSummaryItemUiModel, newItem: OrderSummaryItemUiModel) = oldItem.uniqueId == newItem.uniqueId
    override fun areContentsTheSame(oldItem: OrderSummaryItemUiModel, newItem: OrderSummaryItemUiModel) = oldItem == newItem
}
