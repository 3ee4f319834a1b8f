/*
 * Diffs plain Int items, treating two as the same entry and unchanged whenever their values are
 * equal.
 */
package com.melvilor.ui.locations.adapters

import androidx.recyclerview.widget.DiffUtil

internal class LocationMessageItemDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
}
