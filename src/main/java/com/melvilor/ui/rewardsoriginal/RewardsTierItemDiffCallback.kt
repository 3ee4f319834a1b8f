package com.melvilor.ui.rewardsoriginal

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltyTierUiModel

/**
 * Tiers are matched by name; whole-value equality decides whether the row needs a rebind.
 */
internal class RewardsTierItemDiffCallback : DiffUtil.ItemCallback<OriginalLoyaltyTierUiModel>() {
    override fun areItemsTheSame(oldItem: OriginalLoyaltyTierUiModel, newItem: OriginalLoyaltyTierUiModel) =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: OriginalLoyaltyTierUiModel, newItem: OriginalLoyaltyTierUiModel) =
        oldItem == newItem
}
