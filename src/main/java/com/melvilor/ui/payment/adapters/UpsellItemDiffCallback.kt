package com.melvilor.ui.payment.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.payment.models.PaymentUpsellItemUiModel

/**
 * Upsell items are matched by product id; whole-value equality decides whether the row needs a rebind.
 */
internal class UpsellItemDiffCallback : DiffUtil.ItemCallback<PaymentUpsellItemUiModel>() {
    override fun areItemsTheSame(oldItem: PaymentUpsellItemUiModel, newItem: PaymentUpsellItemUiModel) = oldItem.productId == newItem.productId
    override fun areContentsTheSame(oldItem: PaymentUpsellItemUiModel, newItem: PaymentUpsellItemUiModel) = oldItem == newItem
}
