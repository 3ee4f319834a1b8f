package com.melvilor.ui.order.productdetails.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel

/**
 * Modifications are matched by id; whole-value equality (the selection included) decides a rebind.
 */
internal class ItemModificationsItemDiffCallback : DiffUtil.ItemCallback<ProductModificationUiModel>() {
    override fun areItemsTheSame(oldItem: ProductModificationUiModel, newItem: ProductModificationUiModel) =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ProductModificationUiModel, newItem: ProductModificationUiModel) =
        oldItem == newItem
}
