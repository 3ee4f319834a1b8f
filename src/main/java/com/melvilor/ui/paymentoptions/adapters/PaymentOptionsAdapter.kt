/*
 * Shows a list of payment cards as radio-style rows and reports taps back to the owner through
 * cardClickListener. ListAdapter compares each submitted list using
 * PaymentOptionsItemDiffCallback. onBindViewHolder passes the item at each position to its
 * ViewHolder, which sets the click handler, spoken label, description, default tag, icon and
 * checked state from that one model. The adapter keeps no selection of its own; a row's selection
 * comes only from its model's isSelected.
 */
package com.melvilor.ui.paymentoptions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemPaymentOptionBinding
import com.melvilor.ui.paymentoptions.models.PaymentOptionUiModel

class PaymentOptionsAdapter(private val cardClickListener: (paymentOption: PaymentOptionUiModel, userInitiatedChange: Boolean?) -> Unit) : ListAdapter<PaymentOptionUiModel, PaymentOptionsAdapter.ViewHolder>(PaymentOptionsItemDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(ItemPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentOption = getItem(position)
        holder.bind(paymentOption)
    }

    inner class ViewHolder(val binding: ItemPaymentOptionBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(paymentOption: PaymentOptionUiModel) {
            val root = binding.root
            root.setOnClickListener {
                // Taps pass null for userInitiatedChange, so the listener must handle that case.
                cardClickListener(paymentOption, null)
            }
            // Joins up to three parts, for example the selected state, then the card name with its
            // last four digits, then the default note. For a non-default card, listOfNotNull drops
            // the null third part.
            root.contentDescription = listOfNotNull(
                if (paymentOption.isSelected) root.context.getString(R.string.selected_description) else root.context.getString(R.string.not_selected_description),
                root.context.getString(R.string.cc_type_and_last_four_format, paymentOption.creditCard.displayName, paymentOption.lastFour),
                if (paymentOption.default) root.context.getString(R.string.cc_default_payment_method) else null
            ).joinToString(", ")

            binding.cardDescription.text = paymentOption.description

            val defaultTag = binding.defaultTag
            // Rows are recycled, so the tag is set in both directions. GONE keeps a non-default
            // row from reserving space for the tag.
            defaultTag.visibility = if (paymentOption.default) View.VISIBLE else View.GONE

            binding.cardImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, paymentOption.creditCard.cardIcon))
            // The checked state follows isSelected, which is separate from the default flag used
            // for the tag and the default entry of the description.
            binding.radioButton.isChecked = paymentOption.isSelected
        }
    }
}
