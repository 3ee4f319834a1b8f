/*
 * Lists the menu item previews of one category in a RecyclerView, and compares lists with
 * MenuCategoriesItemDiffCallback. Holders are inflated from ItemCategoryDetailBinding and bound by
 * position. A tap passes the whole MenuItemPreviewUiModel to the listener. On every bind, image
 * loading first resets the background to the gradient, then switches it to white only if a
 * non-blank URL fails to load.
 */
package com.melvilor.ui.order.menucategorydetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemCategoryDetailBinding
import com.melvilor.media.loadImage
import com.melvilor.ui.order.menucategorydetail.models.MenuItemPreviewUiModel

class MenuCategoriesDetailAdapter(
    private val itemClickListener: (MenuItemPreviewUiModel) -> Unit
) :
    ListAdapter<MenuItemPreviewUiModel, MenuCategoriesDetailAdapter.ViewHolder>(
        MenuCategoriesItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemCategoryDetailBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemCategoryDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menuItemPreviewUiModel: MenuItemPreviewUiModel) {
            binding.menuItemImage.apply {
                // Reset first, as the load starts: a recycled view may still have the white
                // background set after an earlier failed load.
                setBackgroundResource(R.drawable.image_background_gradient)
                loadImage(menuItemPreviewUiModel.imageUrl.orEmpty(), R.drawable.menu_category_holder,
                    onError = {
                        if (!menuItemPreviewUiModel.imageUrl.isNullOrBlank()) setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    })
            }
            binding.menuItemName.text = menuItemPreviewUiModel.name

            // The listener is set on each bind, so the callback gets the model this holder shows
            // now.
            binding.root.setOnClickListener {
                itemClickListener.invoke(menuItemPreviewUiModel)
            }
        }
    }
}
