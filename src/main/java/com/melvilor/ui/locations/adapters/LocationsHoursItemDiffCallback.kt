package com.melvilor.ui.locations.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.ui.locations.HoursOfWeekUiModel

/**
 * One row per weekday, so rows are matched by weekday.
 */
internal class LocationsHoursItemDiffCallback : DiffUtil.ItemCallback<HoursOfWeekUiModel>() {
    override fun areItemsTheSame(oldItem: HoursOfWeekUiModel, newItem: HoursOfWeekUiModel) = oldItem.weekday == newItem.weekday
    override fun areContentsTheSame(oldItem: HoursOfWeekUiModel, newItem: HoursOfWeekUiModel) = oldItem == newItem
}
