package com.melvilor.ui.locations.search

import androidx.recyclerview.widget.DiffUtil

/**
 * Results carry no id; a place is matched by its position, and whole-value equality decides a
 * rebind.
 */
internal class LocationSearchItemDiffCallback : DiffUtil.ItemCallback<LocationSearchResultUiModel>() {
    override fun areItemsTheSame(oldItem: LocationSearchResultUiModel, newItem: LocationSearchResultUiModel) =
        oldItem.latLong == newItem.latLong
    override fun areContentsTheSame(oldItem: LocationSearchResultUiModel, newItem: LocationSearchResultUiModel) =
        oldItem == newItem
}
