/*
 * Shows each item as a row of text, where every item is a string resource id. ListAdapter diffs
 * each submitted list with LocationMessageItemDiffCallback, onCreateViewHolder inflates one
 * message binding per row, and onBindViewHolder fills in that row's text.
 */
package com.melvilor.ui.locations.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.databinding.ItemLocationMessageBinding

/**
 * Footer rows under the location cards; each item is a string resource id shown as text.
 */
class LocationMessageAdapter :
        ListAdapter<Int, LocationMessageAdapter.ViewHolder>(LocationMessageItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLocationMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The Int overload of setText looks the value up as a string resource, so every item must
        // be a valid string resource id.
        holder.binding.locationMessage.setText(getItem(position))
    }

    class ViewHolder(val binding: ItemLocationMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
