/*
 * Lists one row per weekday with its opening hours. For a closed day the start slot shows the
 * closed label and the dash and end hour are hidden; otherwise start and end times appear with a
 * dash between.
 */
package com.melvilor.ui.locations.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemDetailHoursBinding
import com.melvilor.ui.locations.HoursOfWeekUiModel

class LocationHoursAdapter :
        ListAdapter<HoursOfWeekUiModel, LocationHoursAdapter.LocationHoursViewHolder>(
                LocationsHoursItemDiffCallback()
        ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHoursViewHolder {
        val binding = ItemDetailHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationHoursViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationHoursViewHolder, position: Int) {
        val hoursOfWeek = getItem(position)
        holder.bind(hoursOfWeek)
    }

    inner class LocationHoursViewHolder(val binding: ItemDetailHoursBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(hours: HoursOfWeekUiModel) {
            binding.dash.visibility = if (hours.isClosed) View.GONE else View.VISIBLE
            binding.endHour.visibility = if (hours.isClosed) View.GONE else View.VISIBLE
            binding.weekday.text = hours.weekday
            // startHour doubles as the closed label, so both branches set its text; endHour text
            // is still assigned on closed days but stays hidden.
            binding.startHour.text =
                if (hours.isClosed) binding.root.context.getString(R.string.closed)
                else {
                    hours.startTime
                }
            binding.endHour.text = hours.endTime
        }
    }
}
