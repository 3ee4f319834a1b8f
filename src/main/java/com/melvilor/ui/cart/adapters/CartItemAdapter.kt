/*
 * Shows cart items in a RecyclerView through a ListAdapter, which diffs submitted lists with
 * CartItemItemDiffCallback. onCreateViewHolder inflates one ItemCartProductBinding per row, and
 * onBindViewHolder hands the item at that position to ViewHolder.bind. bind fills the text, the
 * Compose price, the image, the quantity stepper, the theme colors and the row's content
 * description. Edit taps and quantity changes leave through the two constructor callbacks, keyed
 * by localCartItemId, so whoever owns the list decides what changes.
 */
package com.melvilor.ui.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvilor.R
import com.melvilor.databinding.ItemCartProductBinding
import com.melvilor.media.loadImage
import com.melvilor.models.AppTheme
import com.melvilor.ui.cart.composables.CartItemPrice
import com.melvilor.ui.cart.models.CartItemUiModel
import com.melvilor.ui.order.productdetails.models.getAccessibleModificationsSelectedValue
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.getThemeColorStateList
import com.melvilor.utils.isCandyLandTheme
import com.melvilor.utils.setAndDisplayTextIfNotEmpty

/**
 * cart2 is passed as the cart flag to every CartItemPrice, and appTheme picks the edit button
 * colors on each bind.
 */
class CartItemAdapter(
    val cart2: Boolean,
    private val appTheme: AppTheme,
    private val onEditProductClicked: (localCartItemId: String) -> Unit,
    private val itemQuantityChangedListener: (localCartItemId: String, itemQuantity: Int) -> Unit,
) : androidx.recyclerview.widget.ListAdapter<CartItemUiModel, CartItemAdapter.ViewHolder>(
    CartItemItemDiffCallback(),
) {
    inner class ViewHolder(private val binding: ItemCartProductBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartItemUiModel) {
            with(binding) {
                productSize.setAndDisplayTextIfNotEmpty(item.size)
                productName.text = item.name

                // setContent runs on every bind, so a recycled row replaces the previous item's
                // price composition.
                productPriceComposeView.setContent {
                    CartItemPrice(
                        price = item.price,
                        isFree = item.isFree,
                        cart = cart2
                    )
                }

                productImage.loadImage(
                    imageUrl = item.imageUrl.orEmpty(),
                    placeholder = R.drawable.ic_scooters_place_holder,
                    roundedCornersSize = IMAGE_CORNER_RADIUS,
                )

                // The stepper allows quantities from MIN_CART_ITEM_QUANTITY (0) up to 99, so
                // stepping down from 1 reports 0 to the listener.
                quantityStepper.configureStepper(
                    item.quantity,
                    MIN_CART_ITEM_QUANTITY,
                    99
                )
                productModifications.setAndDisplayTextIfNotEmpty(item.modificationsText)

                // Both branches set a color on every bind, so a recycled row never keeps the other
                // theme's color.
                editProductButton.setTextColor(
                    root.context.getThemeColor(
                        if (appTheme.isCandyLandTheme()) R.attr.textTertiary
                        else R.attr.onSecondaryContainer
                    )
                )
                editProductButton.strokeColor =
                    root.context.getThemeColorStateList(
                        if (appTheme.isCandyLandTheme()) R.attr.outlinePrimary
                        else R.attr.secondaryVariant
                    )
                // Both listeners are reassigned on every bind, so a recycled holder reports the id
                // of the item it now shows, not the one it showed before.
                editProductButton.setOnClickListener {
                    onEditProductClicked.invoke(item.localCartItemId)
                }

                quantityStepper.setValueChangedListener {
                    itemQuantityChangedListener.invoke(item.localCartItemId, it)
                }

                // A null size or null modifications text is passed as an empty argument, so every
                // placeholder in the format string still receives a value.
                root.contentDescription = getAccessibleModificationsSelectedValue(root.context.getString(
                    R.string.cart_item_content_description,
                    item.quantity,
                    item.size ?: "", // might not exist
                    item.name,
                    item.modificationsText ?: "", // might not exist
                    item.price
                ))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCartProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Corner radius handed to loadImage for the product image.
         */
        private const val IMAGE_CORNER_RADIUS = 12f
        private const val MIN_CART_ITEM_QUANTITY = 0
    }
}
