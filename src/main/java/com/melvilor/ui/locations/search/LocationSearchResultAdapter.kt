/*
 * Shows location search results in a RecyclerView, filling each row from a
 * LocationSearchResultUiModel and passing row taps to the onResultClick callback. ListAdapter
 * diffs submitted lists with LocationSearchItemDiffCallback, getItem supplies the model to
 * onBindViewHolder, and bind sets the row's texts and click listener.
 */
package com.melvilor.ui.locations.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.databinding.ItemLocationSearchResultBinding

class LocationSearchResultAdapter(
    private val onResultClick: (LocationSearchResultUiModel) -> Unit
) : ListAdapter<LocationSearchResultUiModel, LocationSearchResultAdapter.LocationSearchResultViewAdapter>(
    LocationSearchItemDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationSearchResultViewAdapter {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets its layout params.
        val binding = ItemLocationSearchResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LocationSearchResultViewAdapter(binding)
    }

    override fun onBindViewHolder(
        holder: LocationSearchResultViewAdapter,
        position: Int
    ) = holder.bind(getItem(position))

    inner class LocationSearchResultViewAdapter(val binding: ItemLocationSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uiModel: LocationSearchResultUiModel) {
            binding.locationResultName.text = uiModel.name
            binding.locationResultDescription.text = uiModel.description

            // The listener is set again on every bind, so a recycled row reports the model it
            // currently shows.
            binding.root.setOnClickListener { onResultClick(uiModel) }
        }
    }
}
