/*
 * Shows menu categories in a RecyclerView. ListAdapter compares submitted lists with
 * MenuCategoriesItemDiffCallback. onCreateViewHolder inflates one item binding per holder, and
 * onBindViewHolder passes the item at a position to ViewHolder.bind. bind fills in the image and
 * name, and reports a tap by passing only the category id to the listener given at construction.
 */
package com.melvilor.ui.order.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemMenuCategoriesBinding
import com.melvilor.media.loadImage
import com.melvilor.ui.order.models.MenuCategoriesRecyclerItem

class MenuCategoriesAdapter(
    private val itemClickListener: (String) -> Unit
) :
    ListAdapter<MenuCategoriesRecyclerItem, MenuCategoriesAdapter.ViewHolder>(
        MenuCategoriesItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemMenuCategoriesBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemMenuCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuCategory: MenuCategoriesRecyclerItem) {
            // A null imageUrl is passed on as an empty string, with menu_category_holder given as
            // the placeholder.
            binding.menuCatImage.loadImage(menuCategory.imageUrl.orEmpty(), R.drawable.menu_category_holder)
            binding.menuCatName.text = menuCategory.name

            // The listener is replaced on every bind, so a recycled holder reports the id of the
            // item it now shows.
            binding.root.setOnClickListener {
                itemClickListener.invoke(menuCategory.id)
            }
        }
    }
}
