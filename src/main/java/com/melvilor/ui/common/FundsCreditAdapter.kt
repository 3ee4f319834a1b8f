/*
 * Shows a list of fund credits in a RecyclerView, each row with a name, a value or expiration line
 * and an on/off switch. ListAdapter diffs submitted lists with FundsCreditItemDiffCallback,
 * onCreateViewHolder inflates ItemPaymentCreditsBinding, and onBindViewHolder passes each item to
 * ViewHolder.bind. Bind fills the views, builds a spoken description and a custom accessibility
 * action, and wires the switch so that each change after binding goes to
 * Callbacks.onRewardFundToggle with the credit id. The adapter keeps no state of its own beyond
 * the current list.
 */
package com.melvilor.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemPaymentCreditsBinding
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel
import com.melvilor.ui.checkout.models.getCreditSubText

class FundsCreditAdapter(private val callbacks: Callbacks) :
    ListAdapter<FundsCreditItemUiModel, FundsCreditAdapter.ViewHolder>(
        FundsCreditItemDiffCallback()
    ) {

    inner class ViewHolder(val binding: ItemPaymentCreditsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(credit: FundsCreditItemUiModel) {
            val expirationDate = credit.expirationDate
            // The spoken sub text is built only when an expiration date exists; otherwise the
            // description reads name, an empty middle part, then the switch text.
            val creditSubText = if (expirationDate != null) {
                credit.getCreditSubText(itemView.context, true)
            } else {
                ""
            }

            val switchText = if (credit.isChecked) {
                binding.root.context.getString(R.string.enabled)
            } else {
                binding.root.context.getString(R.string.disabled)
            }
            binding.root.contentDescription = "${credit.name}, $creditSubText, $switchText"
            // A new delegate is set on every bind, so it reads the credit just bound and not one
            // left over from a recycled row.
            binding.root.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Only checkable credits announce an action, matching the switch being hidden
                    // for the rest; its label names the opposite of the current state.
                    if (credit.isCheckable) {
                        info.addAction(
                            if (credit.isChecked) {
                                AccessibilityNodeInfo.AccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_CLICK,
                                    binding.root.context.getString(R.string.disable_credit)
                                )
                            } else {
                                AccessibilityNodeInfo.AccessibilityAction(
                                    AccessibilityNodeInfo.ACTION_CLICK,
                                    binding.root.context.getString(R.string.enable_credit)
                                )
                            }
                        )
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?,
                ): Boolean {
                    // An accessibility click flips the switch instead of clicking the row, and the
                    // switch's listener then reports the new state; returning true marks the
                    // action as handled.
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        binding.creditSwitch.isChecked = !binding.creditSwitch.isChecked
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }

            binding.apply {
                creditName.text = credit.name
                // Set with flag false, unlike the spoken text, and always filled, even without an
                // expiration date; in that case the line is hidden further down.
                creditValueExpiration.setText(
                    credit.getCreditSubText(
                        root.context,
                        false
                    ),
                    TextView.BufferType.SPANNABLE
                )
                creditSwitch.apply {
                    // The listener is removed before isChecked is set, so rebinding a recycled row
                    // does not report a toggle; it is reattached only after the new state is in
                    // place.
                    setOnCheckedChangeListener(null)
                    isChecked = credit.isChecked
                    visibility = if (credit.isCheckable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setOnCheckedChangeListener { _, isChecked ->
                        callbacks.onRewardFundToggle(credit.id, isChecked)
                    }
                }
                // Name and sub text are shown disabled whenever the credit is off, whether or not
                // its switch is visible.
                creditName.isEnabled = credit.isChecked
                creditValueExpiration.isEnabled = credit.isChecked
                creditValueExpiration.visibility = if (expirationDate != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPaymentCreditsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val credit = getItem(position)
        holder.bind(credit)
    }

    /**
     * Receives each switch change as the credit id and its new checked state.
     */
    interface Callbacks {
        fun onRewardFundToggle(rewardId: String, isChecked: Boolean)
    }
}
