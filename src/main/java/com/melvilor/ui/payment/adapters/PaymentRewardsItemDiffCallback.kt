package com.melvilor.ui.payment.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.payment.models.RewardsItemUiModel

/**
 * Rewards are matched by id; whole-value equality (the toggle state included) decides whether the row needs a rebind.
 */
internal class PaymentRewardsItemDiffCallback : DiffUtil.ItemCallback<RewardsItemUiModel>() {
    override fun areItemsTheSame(oldItem: RewardsItemUiModel, newItem: RewardsItemUiModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: RewardsItemUiModel, newItem: RewardsItemUiModel) = oldItem == newItem
}
