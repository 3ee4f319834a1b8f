package com.melvilor.ui.rewardsoriginal

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.payment.models.RewardsItemUiModel

/**
 * Rewards are matched by id; whole-value equality decides whether the card needs a rebind.
 */
internal class RewardCardItemDiffCallback : DiffUtil.ItemCallback<RewardsItemUiModel>() {
    override fun areItemsTheSame(oldItem: RewardsItemUiModel, newItem: RewardsItemUiModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RewardsItemUiModel, newItem: RewardsItemUiModel) =
        oldItem == newItem
}
