/*
 * Shows payment rewards as rows with a name, an optional expiration line, an optional description
 * and an on/off switch, and reports each switch change through Callbacks with the reward id and
 * the new state. Lists given to the ListAdapter are diffed by PaymentRewardsItemDiffCallback.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind, which sets every view from the model. Only the last row shows its bottom
 * separator.
 */
package com.melvilor.ui.payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemPaymentRewardBinding
import com.melvilor.ui.payment.models.RewardsItemUiModel

class PaymentRewardsAdapter(
    private val callbacks: Callbacks,
) : ListAdapter<RewardsItemUiModel, PaymentRewardsAdapter.ViewHolder>(
    PaymentRewardsItemDiffCallback()
) {

    /**
     * The owner implements this; it receives the toggled reward's id and the switch's new checked
     * state.
     */
    interface Callbacks {
        fun onRewardFundToggle(rewardId: String, isChecked: Boolean)
    }

    inner class ViewHolder(
        val binding: ItemPaymentRewardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reward: RewardsItemUiModel) {
            val context = binding.root.context
            binding.rewardName.text = reward.name
            binding.redeemBy.text =
                context.getString(R.string.expiration_format, reward.expirationDate)
            binding.redeemBy.contentDescription = context.getString(
                R.string.expiration_content_description_format,
                reward.expirationDate
            )
            binding.description.text = reward.descriptionAndFullTerms

            // When a reward is not checked, its name and description are drawn disabled.
            binding.rewardName.isEnabled = reward.isChecked
            binding.description.isEnabled = reward.isChecked

            // A null description or expiration date hides its view. The expiration text is still
            // formatted and set, but it stays hidden.
            binding.description.isVisible = reward.descriptionAndFullTerms != null
            binding.redeemBy.isVisible = reward.expirationDate != null

            val switch = binding.rewardSwitch
            // The listener is removed before isChecked is set. Otherwise, on a recycled holder,
            // setting the state from the model would fire the previous item's listener and report
            // a toggle the user never made.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = reward.isChecked
            // A switch that is not checkable is hidden, but it still gets the listener below.
            switch.isVisible = reward.isCheckable
            switch.setOnCheckedChangeListener { _, isChecked ->
                callbacks.onRewardFundToggle(reward.id, isChecked)
            }

            // The click action's spoken label describes what a click would do. It reads "disable"
            // while the switch is on and "enable" while it is off, and it is worked out each time
            // node info is built, so it follows the switch's current state.
            switch.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        if (switch.isChecked) {
                            AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.disable_reward)
                            )
                        } else {
                            AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.enable_reward)
                            )
                        }
                    )
                }
            }

            // Only the last row shows the separator. With itemCount 3, positions 0 and 1 hide it
            // and position 2 shows it.
            binding.separatorLineBottom.isGone = absoluteAdapterPosition != itemCount - 1
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
