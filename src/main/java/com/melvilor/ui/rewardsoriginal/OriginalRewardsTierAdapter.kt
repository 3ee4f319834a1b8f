/*
 * Shows loyalty tiers in a RecyclerView list, one card per OriginalLoyaltyTierUiModel.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder hands the item at that
 * position to ViewHolder.bind. bind fills in the text, badges, visibility and colors. Whether the
 * item is the current tier drives most of that styling, through getTierIcon and setTextViewColors.
 */
package com.melvilor.ui.rewardsoriginal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemRewardTiersBinding
import com.melvilor.ui.rewardsoriginal.models.OriginalLoyaltyTierUiModel
import com.melvilor.utils.getThemeColor

class OriginalRewardsTierAdapter : ListAdapter<OriginalLoyaltyTierUiModel, OriginalRewardsTierAdapter.ViewHolder>(RewardsTierItemDiffCallback()) {

    inner class ViewHolder(val binding: ItemRewardTiersBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every visibility, icon and color here is set for both the current tier and any other
         * tier, so a recycled holder keeps nothing from the item it showed before.
         */
        fun bind(tierItem: OriginalLoyaltyTierUiModel) {
            binding.currentStatusLabel.visibility =
                if (tierItem.isCurrentTier) View.VISIBLE else View.GONE

            binding.apply {
                tierHeaderName.text = tierItem.name
                tierHeaderName.visibility = if (tierItem.name.isNotEmpty()) View.VISIBLE else View.GONE
                benefitsListContainer.text = tierItem.benefits
                tierBadge.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, getTierIcon(tierItem))
                )
                // The icon is chosen from isCurrentTier, but whether it shows depends only on
                // showTierBadgeActiveStatusIcon.
                tierBadgeActiveStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        if (tierItem.isCurrentTier) {
                            R.drawable.ic_sparkle
                        } else {
                            R.drawable.ic_lock
                        }
                    )
                )
                tierBadgeActiveStatusIcon.visibility =
                    if (tierItem.showTierBadgeActiveStatusIcon) View.VISIBLE else View.GONE

                lockedStatusLabel.visibility =
                    if (tierItem.showLockedStatusLabel) View.VISIBLE else View.GONE
                // The text is filled in even when the label is hidden, with requiredSpendPoints
                // and nextTierName as the format arguments of smiles_to_unlock.
                lockedStatusLabel.text = binding.root.context.getString(
                    R.string.smiles_to_unlock,
                    tierItem.requiredSpendPoints,
                    tierItem.nextTierName
                )
            }

            // bind gives benefitsHeader no text, but it is listed so that its color still follows
            // the tier state.
            val allTextViews: List<TextView> = listOf(
                binding.tierHeaderName,
                binding.lockedStatusLabel,
                binding.benefitsHeader,
                binding.benefitsListContainer
            )

            // The current tier gets onBackground text on a backgroundVariant panel. Any other tier
            // gets onBackgroundSecondary text on appBackground.
            if (tierItem.isCurrentTier) {
                setTextViewColors(binding.root.context, R.attr.onBackground, allTextViews)
                binding.benefitsContent.setBackgroundColor(binding.root.context.getThemeColor(
                    R.attr.backgroundVariant
                ))
            } else {
                setTextViewColors(binding.root.context, R.attr.onBackgroundSecondary, allTextViews)
                binding.benefitsContent.setBackgroundColor(binding.root.context.getThemeColor(
                    R.attr.appBackground
                ))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the holder's view itself.
        return ViewHolder(
            ItemRewardTiersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun setTextViewColors(context: Context, themeColor: Int, textViews: List<TextView>) {
        for (textView in textViews) {
            textView.setTextColor(context.getThemeColor(themeColor))
        }
    }

    /**
     * The two flags give four icons. For example, isScooterDoodleTier false with isCurrentTier
     * true gives ic_active_tier_two, and the else branch is the case where both are false.
     */
    private fun getTierIcon(tier: OriginalLoyaltyTierUiModel): Int {
        return when {
            tier.isScooterDoodleTier && tier.isCurrentTier -> R.drawable.ic_active_tier_one
            tier.isScooterDoodleTier && !tier.isCurrentTier -> R.drawable.ic_inactive_tier_one
            !tier.isScooterDoodleTier && tier.isCurrentTier -> R.drawable.ic_active_tier_two
            else -> R.drawable.ic_inactive_tier_two
        }
    }
}
