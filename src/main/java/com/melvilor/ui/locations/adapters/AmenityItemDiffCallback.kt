package com.melvilor.ui.locations.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melvilor.network.models.RestaurantAmenity

/**
 * Amenities are enum constants, so identity and contents use the same equality.
 */
internal class AmenityItemDiffCallback : DiffUtil.ItemCallback<RestaurantAmenity>() {
    override fun areItemsTheSame(oldItem: RestaurantAmenity, newItem: RestaurantAmenity) = oldItem == newItem
    override fun areContentsTheSame(oldItem: RestaurantAmenity, newItem: RestaurantAmenity) = oldItem == newItem
}
