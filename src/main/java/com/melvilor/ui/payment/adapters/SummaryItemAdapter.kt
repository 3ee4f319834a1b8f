/*
 * Renders order summary rows showing the size-prefixed name, the quantity, the modifications text
 * and a price drawn by the PaymentItemPrice composable. It also gives each row one content
 * description that matches its pricing case. Lists are diffed by SummaryItemDiffCallback.
 * onBindViewHolder hands the item at each position to ViewHolder.bind, which sets all views.
 */
package com.melvilor.ui.payment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemOrderSummaryItemBinding
import com.melvilor.ui.order.productdetails.models.getAccessibleModificationsSelectedValue
import com.melvilor.ui.payment.composables.PaymentItemPrice
import com.melvilor.ui.payment.models.OrderSummaryItemUiModel
import com.melvilor.utils.setThemedContent

class SummaryItemAdapter : ListAdapter<OrderSummaryItemUiModel, SummaryItemAdapter.ViewHolder>(
    SummaryItemDiffCallback()
) {

    inner class ViewHolder(
        val binding: ItemOrderSummaryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(orderItem: OrderSummaryItemUiModel) {
            // The size goes before the name when present. For example, size "Large" and name
            // "Latte" give "Large Latte", and with no size the text is just the name.
            binding.itemName.text =
                if (orderItem.size != null) orderItem.size + " " + orderItem.name
                else orderItem.name
            // Both prices and both flags go to the composable, so how free or discounted prices
            // look is decided there.
            binding.itemPrice.setThemedContent {
                PaymentItemPrice(
                    orderItem.price,
                    orderItem.adjustedPrice,
                    orderItem.isFree(),
                    orderItem.isDiscounted()
                )
            }
            binding.itemQuantity.text = "${orderItem.quantity}"
            binding.itemModifications.text = orderItem.modificationsAppliedText

            // Free is checked first, so an item that is both free and discounted gets the free
            // wording. The discounted format reads adjustedPrice and the default format reads
            // price. A missing size is passed as an empty string. The formatted text then goes
            // through getAccessibleModificationsSelectedValue before it is set on the container.
            binding.itemSummaryOrderContainer.contentDescription =
                getAccessibleModificationsSelectedValue(
                    if (orderItem.isFree()) {
                        binding.root.context.getString(
                            R.string.order_summary_item_content_description_free_format,
                            orderItem.quantity,
                            orderItem.size ?: "",
                            orderItem.name,
                        )
                    } else if (orderItem.isDiscounted()) {
                        binding.root.context.getString(
                            R.string.order_summary_item_content_description_discounted_format,
                            orderItem.quantity,
                            orderItem.size ?: "",
                            orderItem.name,
                            orderItem.adjustedPrice,
                        )
                    } else {
                        binding.root.context.getString(
                            R.string.order_summary_item_content_description_default_format,
                            orderItem.quantity,
                            orderItem.size ?: "",
                            orderItem.name,
                            orderItem.price,
                        )
                    }
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOrderSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderItem = getItem(position)
        holder.bind(orderItem)
    }
}
