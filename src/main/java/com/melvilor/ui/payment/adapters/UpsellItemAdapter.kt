/*
 * Shows upsell products as rows with a name, a price and an image. Tapping the image calls
 * addItemToCart with that product's id, which may be null. Lists are diffed by
 * UpsellItemDiffCallback, and onBindViewHolder binds the item at each position.
 */
package com.melvilor.ui.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemUpsellBinding
import com.melvilor.media.loadImage
import com.melvilor.ui.payment.models.PaymentUpsellItemUiModel

class UpsellItemAdapter(
    private val addItemToCart: (String?) -> Unit,
) : ListAdapter<PaymentUpsellItemUiModel, UpsellItemAdapter.ViewHolder>(UpsellItemDiffCallback()) {

    inner class ViewHolder(
        val binding: ItemUpsellBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(upsellItem: PaymentUpsellItemUiModel) {
            binding.itemName.text = upsellItem.name
            binding.itemPrice.text = upsellItem.price
            binding.itemImage.apply {
                // A null imageUrl is passed as an empty string, together with a placeholder
                // drawable resource.
                loadImage(
                    upsellItem.imageUrl.orEmpty(),
                    R.drawable.ic_scooters_place_holder
                )
                // Only the image handles taps. The listener is set again on every bind, so a
                // recycled holder reports the product id of the item it now shows.
                setOnClickListener {
                    addItemToCart.invoke(upsellItem.productId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemUpsellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val upsellItem = getItem(position)
        holder.bind(upsellItem)
    }
}
