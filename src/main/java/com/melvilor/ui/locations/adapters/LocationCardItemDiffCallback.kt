package com.melvilor.ui.locations.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.locations.LocationCardUiModel

/**
 * Cards are matched by restaurant id; whole-value equality (favourite and selection included)
 * decides whether the row needs a rebind.
 */
internal class LocationCardItemDiffCallback : DiffUtil.ItemCallback<LocationCardUiModel>() {
    override fun areItemsTheSame(oldItem: LocationCardUiModel, newItem: LocationCardUiModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: LocationCardUiModel, newItem: LocationCardUiModel) = oldItem == newItem
}
