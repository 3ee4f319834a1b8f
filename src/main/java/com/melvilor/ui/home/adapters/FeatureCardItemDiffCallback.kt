package com.melvilor.ui.home.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.home.models.FeaturedMenuItemUiModel

/**
 * Featured items are matched by entry id; whole-value equality decides whether the card needs a rebind.
 */
internal class FeatureCardItemDiffCallback : DiffUtil.ItemCallback<FeaturedMenuItemUiModel>() {
    override fun areItemsTheSame(oldItem: FeaturedMenuItemUiModel, newItem: FeaturedMenuItemUiModel) =
        oldItem.entryId == newItem.entryId
    override fun areContentsTheSame(oldItem: FeaturedMenuItemUiModel, newItem: FeaturedMenuItemUiModel) =
        oldItem == newItem
}
