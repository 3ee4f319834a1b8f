/*
 * Shows restaurant amenities as rows with a name and an icon, hiding any row whose amenity has no
 * icon. ListAdapter diffs each submitted list with AmenityItemDiffCallback, and each bind reads
 * one item by position.
 */
package com.melvilor.ui.locations.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.databinding.IncludeAmenitiesDetailItemBinding
import com.melvilor.network.models.RestaurantAmenity

class LocationAmenitiesAdapter :
        ListAdapter<RestaurantAmenity, LocationAmenitiesAdapter.ViewHolder>(AmenityItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IncludeAmenitiesDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: IncludeAmenitiesDetailItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(amenity: RestaurantAmenity) {
            // Read once into a local so the null check smart-casts it for getDrawable.
            val amenityIcon = amenity.amenityIcon
            if (amenityIcon != null) {
                // A recycled holder may have been hidden for an amenity without an icon
                binding.root.visibility = View.VISIBLE
                binding.amenityText.text = amenity.displayName
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        amenityIcon
                    )
                )
            } else {
                // The row is hidden, not removed, so it still counts as an item and adapter
                // positions stay aligned with the submitted list; name and icon are left as they
                // were.
                binding.root.visibility = View.GONE
            }
        }
    }
}
