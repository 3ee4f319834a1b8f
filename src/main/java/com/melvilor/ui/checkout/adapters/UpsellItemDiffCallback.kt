package com.melvilor.ui.checkout.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.checkout.models.CheckoutUpsellItemUiModel

/**
 * Upsell items are matched by product id; whole-value equality decides whether the row needs a rebind.
 */
internal class UpsellItemDiffCallback : DiffUtil.ItemCallback<CheckoutUpsellItemUiModel>() {
    override fun areItemsTheSame(oldItem: CheckoutUpsellItemUiModel, newItem: CheckoutUpsellItemUiModel) = oldItem.productId == newItem.productId
    override fun areContentsTheSame(oldItem: CheckoutUpsellItemUiModel, newItem: CheckoutUpsellItemUiModel) = oldItem == newItem
}
