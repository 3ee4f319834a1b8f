/*
 * Lists checkout upsell items in a RecyclerView. submitList diffs the new list with
 * UpsellItemDiffCallback, onCreateViewHolder inflates ItemUpsellBinding, and onBindViewHolder
 * fills each row from the item at its position.
 */
package com.melvilor.ui.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemUpsellBinding
import com.melvilor.media.loadImage
import com.melvilor.ui.checkout.models.CheckoutUpsellItemUiModel

/**
 * Shows the upsell items of the order summary; a tap on an item's image hands its productId to
 * addUpsellToCart.
 */
class UpsellItemAdapter(
    private val addUpsellToCart: (String) -> Unit,
) : ListAdapter<CheckoutUpsellItemUiModel, UpsellItemAdapter.ViewHolder>(UpsellItemDiffCallback()) {

    inner class ViewHolder(
        val binding: ItemUpsellBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(upsellItem: CheckoutUpsellItemUiModel) {
            binding.itemName.text = upsellItem.name
            binding.itemPrice.text = upsellItem.price
            binding.itemImage.apply {
                // A null imageUrl is passed as an empty string, and the drawable is given as the
                // placeholder.
                loadImage(upsellItem.imageUrl.orEmpty(), R.drawable.ic_scooters_place_holder)
                // The listener is replaced on every bind, so a recycled row always reports the
                // product it now shows.
                setOnClickListener { addUpsellToCart(upsellItem.productId) }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemUpsellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
