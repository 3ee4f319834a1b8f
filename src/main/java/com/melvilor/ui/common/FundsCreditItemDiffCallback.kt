package com.melvilor.ui.common

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel

/**
 * Credits are matched by id; whole-value equality decides whether the row needs a rebind.
 */
internal class FundsCreditItemDiffCallback : DiffUtil.ItemCallback<FundsCreditItemUiModel>() {
    override fun areItemsTheSame(oldItem: FundsCreditItemUiModel, newItem: FundsCreditItemUiModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FundsCreditItemUiModel, newItem: FundsCreditItemUiModel) =
        oldItem == newItem
}
