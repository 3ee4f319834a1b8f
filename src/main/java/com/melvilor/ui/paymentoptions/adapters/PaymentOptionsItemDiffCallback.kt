package com.melvilor.ui.paymentoptions.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.paymentoptions.models.PaymentOptionUiModel

/**
 * Payment options are matched by id; whole-value equality (the selection included) decides whether the row needs a rebind.
 */
internal class PaymentOptionsItemDiffCallback : DiffUtil.ItemCallback<PaymentOptionUiModel>() {
    override fun areItemsTheSame(oldItem: PaymentOptionUiModel, newItem: PaymentOptionUiModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PaymentOptionUiModel, newItem: PaymentOptionUiModel) = oldItem == newItem
}
