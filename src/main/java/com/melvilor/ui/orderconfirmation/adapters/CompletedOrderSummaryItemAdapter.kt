/*
 * Shows each item of a completed order as a RecyclerView row with its name, price, quantity,
 * modifications and an accessibility description. The ListAdapter diffs submitted lists with
 * CompletedOrderItemDiffCallback. onCreateViewHolder inflates one binding per row, and
 * onBindViewHolder hands the item at that position to ViewHolder.bind, which fills every view from
 * that single model.
 */
package com.melvilor.ui.orderconfirmation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemOrderSummaryItemBinding
import com.melvilor.ui.checkout.models.OrderSummaryItemUiModel
import com.melvilor.ui.common.composables.OrderItemPrice
import com.melvilor.ui.order.productdetails.models.getAccessibleModificationsSelectedValue
import com.melvilor.utils.setThemedContent

class CompletedOrderSummaryItemAdapter :
    ListAdapter<OrderSummaryItemUiModel, CompletedOrderSummaryItemAdapter.ViewHolder>(
        CompletedOrderItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemOrderSummaryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ItemOrderSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(orderItem: OrderSummaryItemUiModel) {
            // A non-null size is put before the name, so size "Large" and name "Latte" give "Large
            // Latte". A null size shows the name alone.
            binding.itemName.text =
                orderItem.size?.let { "$it ${orderItem.name}" } ?: orderItem.name
            // The price is drawn as composable content inside the itemPrice view, which gets both
            // the base and the adjusted price plus the free and discounted flags.
            binding.itemPrice.setThemedContent {
                OrderItemPrice(
                    price = orderItem.price,
                    adjustedPrice = orderItem.adjustedPrice,
                    isFree = orderItem.isFree(),
                    isDiscounted = orderItem.isDiscounted()
                )
            }
            // The Int is wrapped in a string template because passing an Int to setText would be
            // read as a string resource id.
            binding.itemQuantity.text = "${orderItem.quantity}"
            binding.itemModifications.text = orderItem.modificationsAppliedText

            // The whole row gets one spoken description. Free is checked before discounted, so an
            // item that is both is read as free. Only the discounted branch passes adjustedPrice,
            // and only the default branch passes price. A null size or modifications text becomes
            // an empty string, so the later format arguments keep their positions.
            binding.itemSummaryOrderContainer.contentDescription = when {
                orderItem.isFree() -> {
                    getAccessibleModificationsSelectedValue(binding.root.context.getString(
                        R.string.order_item_content_description_free_format,
                        orderItem.quantity,
                        orderItem.size ?: "",
                        orderItem.name,
                        orderItem.modificationsAppliedText ?: "",
                    ))
                }

                orderItem.isDiscounted() -> {
                    getAccessibleModificationsSelectedValue(binding.root.context.getString(
                        R.string.order_item_content_description_discounted_format,
                        orderItem.quantity,
                        orderItem.size ?: "",
                        orderItem.name,
                        orderItem.modificationsAppliedText ?: "",
                        orderItem.adjustedPrice
                    ))
                }

                else -> {
                    getAccessibleModificationsSelectedValue(binding.root.context.getString(
                        R.string.order_item_content_description_default_format,
                        orderItem.quantity,
                        orderItem.size ?: "",
                        orderItem.name,
                        orderItem.modificationsAppliedText ?: "",
                        orderItem.price,
                    ))
                }
            }
        }
    }
}
