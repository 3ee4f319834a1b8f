package com.melvilor.ui.order.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.order.models.MenuCategoriesRecyclerItem

/**
 * Categories are matched by id; whole-value equality decides whether the row needs a rebind.
 */
internal class MenuCategoriesItemDiffCallback : DiffUtil.ItemCallback<MenuCategoriesRecyclerItem>() {
    override fun areItemsTheSame(oldItem: MenuCategoriesRecyclerItem, newItem: MenuCategoriesRecyclerItem) =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MenuCategoriesRecyclerItem, newItem: MenuCategoriesRecyclerItem) =
        oldItem == newItem
}
