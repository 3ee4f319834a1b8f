/*
 * Shows featured menu items as cards in a RecyclerView, and reports a tap on a card through a
 * callback that receives the item's entry id. Items arrive through ListAdapter's submitted list,
 * which is diffed by FeatureCardItemDiffCallback. Each holder wraps an inflated card binding, and
 * bind fills in the text, image and click listener for each position.
 */
package com.melvilor.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemFeatureCardBinding
import com.melvilor.media.loadImage
import com.melvilor.ui.home.models.FeaturedMenuItemUiModel

class FeatureCardAdapter(
    private val onItemClick: (entryId: String) -> Unit
) : ListAdapter<FeaturedMenuItemUiModel, FeatureCardAdapter.FeatureCardViewHolder>(
    FeatureCardItemDiffCallback()
) {
    /**
     * Inflates without attaching to parent, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureCardViewHolder {
        return FeatureCardViewHolder(
            ItemFeatureCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: FeatureCardViewHolder, position: Int) {
        val featuredItem = getItem(position)
        holder.bind(featuredItem)
    }

    /**
     * Declared inner so bind can reach the adapter's onItemClick callback.
     */
    inner class FeatureCardViewHolder(val binding: ItemFeatureCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uiModel: FeaturedMenuItemUiModel) {
            binding.apply {
                featureItemText.text = uiModel.entryName
                featureItemSize.text = uiModel.size
                featureItemPrice.text = uiModel.price
                featureItemImage.loadImage(
                    imageUrl = uiModel.imageUrl.orEmpty(),
                    placeholder = R.drawable.ic_scooters_place_holder
                )
                // The listener is replaced on every bind, so a recycled card reports the entry id
                // of the item it now shows.
                root.setOnClickListener{
                    onItemClick.invoke(uiModel.entryId)
                }
            }
        }
    }
}
