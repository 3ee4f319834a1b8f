package com.melvilor.ui.cart.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.cart.models.CartItemUiModel

/**
 * Rows are matched by local cart item id; whole-value equality decides whether the row needs a
 * rebind.
 */
internal class CartItemItemDiffCallback : DiffUtil.ItemCallback<CartItemUiModel>() {
    override fun areItemsTheSame(oldItem: CartItemUiModel, newItem: CartItemUiModel) = oldItem.localCartItemId == newItem.localCartItemId
    override fun areContentsTheSame(oldItem: CartItemUiModel, newItem: CartItemUiModel) = oldItem == newItem
}
