/*
 * Shows the lines of an order summary in a RecyclerView. ListAdapter diffs each new list with
 * SummaryItemDiffCallback. onCreateViewHolder inflates one row binding and onBindViewHolder hands
 * the item at that position to ViewHolder.bind. bind fills the name, a Compose price view,
 * quantity and modifications, then picks one of three accessibility formats.
 */
package com.melvilor.ui.checkout.adapters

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

class SummaryItemAdapter :
    ListAdapter<OrderSummaryItemUiModel, SummaryItemAdapter.ViewHolder>(SummaryItemDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // attachToParent is false because RecyclerView adds the row view itself.
    val binding = ItemOrderSummaryItemBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  inner class ViewHolder(
    val binding: ItemOrderSummaryItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderItem: OrderSummaryItemUiModel) {
      binding.apply {
        // With size "Large" and name "Latte", this shows "Large Latte"; with a null size it shows
        // only "Latte".
        itemName.text = orderItem.size?.let { "${it} ${orderItem.name}" } ?: orderItem.name
        // The price is drawn as composed content, and the free and discounted flags decide its
        // appearance.
        itemPrice.setThemedContent {
          OrderItemPrice(
            orderItem.price,
            orderItem.adjustedPrice,
            orderItem.isFree(),
            orderItem.isDiscounted()
          )
        }
        itemQuantity.text = orderItem.quantity.toString()
        itemModifications.text = orderItem.modificationsAppliedText

        // Free is checked before discounted, so an item that is both gets the free wording, which
        // has no price.
        itemSummaryOrderContainer.contentDescription = when {
          orderItem.isFree() -> {
            // A null size or null modifications become empty strings, so the format never receives
            // null.
            getAccessibleModificationsSelectedValue(root.context.getString(
              R.string.order_item_content_description_free_format,
              orderItem.quantity,
              orderItem.size ?: "",
              orderItem.name,
              orderItem.modificationsAppliedText ?: ""
            ))
          }
          orderItem.isDiscounted() -> {
            // The discounted wording reads out adjustedPrice, not the original price.
            getAccessibleModificationsSelectedValue(root.context.getString(
              R.string.order_item_content_description_discounted_format,
              orderItem.quantity,
              orderItem.size ?: "",
              orderItem.name,
              orderItem.modificationsAppliedText ?: "",
              orderItem.adjustedPrice
            ))
          }
          else -> {
            // Items that are neither free nor discounted have the regular price read out.
            getAccessibleModificationsSelectedValue(root.context.getString(
              R.string.order_item_content_description_default_format,
              orderItem.quantity,
              orderItem.size ?: "",
              orderItem.name,
              orderItem.modificationsAppliedText ?: "",
              orderItem.price
            ))
          }
        }
      }
    }
  }
}
