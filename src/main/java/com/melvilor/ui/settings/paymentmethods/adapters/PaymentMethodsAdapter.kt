package com.melvilor.ui.settings.paymentmethods.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemAddPaymentMethodBinding
import com.melvilor.databinding.ItemPaymentMethodBinding
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodRecyclerItem
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodRecyclerItem.PaymentMethodUiModel

/**
 * Adapter to display the list of payment methods to the user.
 *
 * @see [ListAdapter]
 */
class PaymentMethodsAdapter(
    private val cardClickListener: (
        viewType: PaymentMethodViewType,
        paymentMethod: PaymentMethodUiModel?
    ) -> Unit
) :
    ListAdapter<PaymentMethodRecyclerItem, RecyclerView.ViewHolder>(PaymentMethodItemDiffCallback()) {

    /**
     * Creates a view holder based on view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the add-payment row instead of throwing.
        return when (viewType) {
            PaymentMethodViewType.PAYMENT_METHOD.value -> {
                val binding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentMethodViewHolder(binding)
            }
            PaymentMethodViewType.ADD_PAYMENT_METHOD.value -> {
                val binding = ItemAddPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddPaymentViewHolder(binding)
            }
            else -> {
                val binding = ItemAddPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddPaymentViewHolder(binding)
            }
        }
    }

    /**
     * Returns the view type that matches the type of the data object
     */
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a PaymentMethodUiModel is treated as the add row. This must agree
        // with the type check in onBindViewHolder.
        return if (getItem(position) is PaymentMethodUiModel) {
            PaymentMethodViewType.PAYMENT_METHOD.value
        } else {
            PaymentMethodViewType.ADD_PAYMENT_METHOD.value
        }
    }

    /**
     * Send a data object to bind to a view holder based on the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Safe casts mean a holder of the wrong type is left unbound rather than crashing.
        if (item is PaymentMethodUiModel) {
            (holder as? PaymentMethodViewHolder)?.apply {
                bind(item)
            }
        } else {
            (holder as? AddPaymentViewHolder)?.apply {
                bind()
            }
        }
    }

    /**
     * Represents the view type associated with the type of the data object to bind.
     */
    enum class PaymentMethodViewType(val value: Int) {
        /**
         * These values are the ints RecyclerView uses as view types, so they must stay distinct.
         */
        PAYMENT_METHOD(0),
        ADD_PAYMENT_METHOD(1)
    }

    /**
     * View holder to display payment method items in the list.
     *
     * @param binding The view binding used when the view holder is initialized.
     *
     * @see [RecyclerView.ViewHolder]
     */
    inner class PaymentMethodViewHolder(
        val binding: ItemPaymentMethodBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethod: PaymentMethodUiModel) {
            binding.apply {
                cardDescription.text = paymentMethod.description
                // Both branches are set because holders are recycled. GONE removes the tag's space
                // rather than leaving a gap.
                defaultTag.visibility = if (paymentMethod.default) View.VISIBLE else View.GONE
                cardImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        paymentMethod.creditCard.cardIcon
                    )
                )

                // The listener is replaced on each bind so a recycled row reports its current
                // item, not an earlier one.
                root.setOnClickListener {
                    cardClickListener(PaymentMethodViewType.PAYMENT_METHOD, paymentMethod)
                }

                // This only relabels the click action for accessibility services. The null command
                // leaves the click listener to handle it.
                ViewCompat.replaceAccessibilityAction(
                    root,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    ContextCompat.getString(root.context, R.string.payment_card_item_action_click_label),
                    null
                )
            }
        }
    }

    /**
     * View holder to display add payment item in the list.
     *
     * @param binding The view binding used when the view holder is initialized.
     *
     * @see [RecyclerView.ViewHolder]
     */
    inner class AddPaymentViewHolder(
        val binding: ItemAddPaymentMethodBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                // The add row has no payment method, so the listener always receives null here.
                root.setOnClickListener { cardClickListener(PaymentMethodViewType.ADD_PAYMENT_METHOD, null) }
            }
        }
    }
}
