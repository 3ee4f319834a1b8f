package com.melvilor.ui.order.menucategorydetail

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.order.menucategorydetail.models.MenuItemPreviewUiModel

/**
 * Menu items are matched by id; whole-value equality decides whether the row needs a rebind.
 */
internal class MenuCategoriesItemDiffCallback : DiffUtil.ItemCallback<MenuItemPreviewUiModel>() {
    override fun areItemsTheSame(oldItem: MenuItemPreviewUiModel, newItem: MenuItemPreviewUiModel) =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MenuItemPreviewUiModel, newItem: MenuItemPreviewUiModel) =
        oldItem == newItem
}
