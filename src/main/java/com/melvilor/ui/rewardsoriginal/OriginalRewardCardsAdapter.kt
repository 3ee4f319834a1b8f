/*
 * Shows reward cards in a RecyclerView, each with a name, an expiration line, a description and a
 * Compose switch. List changes are diffed with RewardCardItemDiffCallback. The switch is
 * controlled: it shows reward.isChecked and only reports a toggle to Callbacks with the reward id
 * and the new state. The card changes only after the owner submits a new list with an updated
 * isChecked.
 */
package com.melvilor.ui.rewardsoriginal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvilor.R
import com.melvilor.databinding.ItemMyRewardsBinding
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.SwitchField
import com.melvilor.ui.payment.models.RewardsItemUiModel
import com.melvilor.utils.setThemedContent

/**
 * RecyclerView Adapter for displaying the user's rewards.
 */
class OriginalRewardCardsAdapter(private val callbacks: Callbacks) :
  ListAdapter<RewardsItemUiModel, OriginalRewardCardsAdapter.ViewHolder>(
    RewardCardItemDiffCallback()
  ) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // attachToParent is false because RecyclerView adds the item view to the parent itself.
    val binding = ItemMyRewardsBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )

    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  inner class ViewHolder(val binding: ItemMyRewardsBinding)
    : RecyclerView.ViewHolder(binding.root) {

    @Suppress("CyclomaticComplexMethod")
    fun bind(reward: RewardsItemUiModel) {
      with(binding) {
        rewardName.text = reward.name

        redeemBy.text = root.context.getString(
          R.string.expiration_format,
          reward.expirationDate
        )
        redeemBy.contentDescription = root.context.getString(
          R.string.expiration_content_description_format,
          reward.expirationDate
        )

        // The content is reset on every bind, even when the switch is hidden, so a recycled holder
        // never keeps the previous reward's switch state or callback.
        rewardSwitchComposeView.apply {
          isVisible = reward.isCheckable
          setThemedContent {
            SwitchField(
              checked = reward.isChecked,
              onCheckedChange = { newState ->
                callbacks.onRewardFundToggle(reward.id, newState)
              },
              modifier = Modifier.testTag(ComposeTestTags.OriginalRewards.getRewardSwitchIdentifier(reward.id)),
              clickLabel = if (reward.isChecked) {
                context.getString(R.string.disable_reward)
              } else {
                context.getString(R.string.enable_reward)
              },
            )
          }
        }

        description.text = reward.descriptionAndFullTerms
        // The enabled styling follows isChecked even when the switch is hidden because isCheckable
        // is false.
        rewardName.isEnabled = reward.isChecked
        description.isEnabled = reward.isChecked

        // A null description or expiration date hides its view. The expiration text is still
        // formatted with a null date, but it is never shown.
        description.isVisible = reward.descriptionAndFullTerms != null
        redeemBy.isVisible = reward.expirationDate != null

      }
    }
  }

  /**
   * Implemented by the adapter's owner and called on every switch change. The owner is expected to
   * submit an updated list in response.
   */
  interface Callbacks {
    fun onRewardFundToggle(rewardId: String, isChecked: Boolean)
  }
}
