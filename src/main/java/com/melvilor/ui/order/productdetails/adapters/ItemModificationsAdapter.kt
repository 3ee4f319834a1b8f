/*
 * Binds a list of product modifications to rows that each show a text input, with the modification
 * name as the hint and its selected value as the text. The list diffing goes through
 * ItemModificationsItemDiffCallback, and a tap on the input hands that row's whole model to the
 * caller's listener. The modification state picks the box stroke colour and whether a
 * required-field error message is shown.
 */
package com.melvilor.ui.order.productdetails.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemProductModificationBinding
import com.melvilor.ui.order.productdetails.models.ProductModificationState
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.ui.order.productdetails.models.getAccessibleModificationsSelectedValue

class ItemModificationsAdapter(
    private val itemClickListener: (ProductModificationUiModel) -> Unit
) : ListAdapter<ProductModificationUiModel, ItemModificationsAdapter.ViewHolder>(
    ItemModificationsItemDiffCallback()
) {

    inner class ViewHolder(
        val binding: ItemProductModificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind sets the text, click listener, stroke and error together, so a recycled
         * holder keeps nothing from the row it showed before.
         */
        fun bind(modification: ProductModificationUiModel) {
            binding.modificationInputLayout.hint = modification.name
            binding.modificationEditText.setText(
                getAccessibleModificationsSelectedValue(modification.selectedValue)
            )
            // The lambda captures this bind's model, so after recycling a tap reports the item now
            // on screen, not an earlier one.
            binding.modificationEditText.setOnClickListener {
                itemClickListener(modification)
            }

            val textInputColorState: ColorStateList =
                when (modification.modificationState) {
                    ProductModificationState.Default -> {
                        // Only the Default branch turns error display off; Modified leaves
                        // isErrorEnabled as it was and only gets a null error set below.
                        binding.modificationInputLayout.isErrorEnabled = false
                        binding.root.context.getColorStateList(
                            R.color.text_input_default_stroke
                        )
                    }
                    ProductModificationState.Modified -> binding.root.context.getColorStateList(
                        R.color.text_input_modified_stroke
                    )
                    ProductModificationState.Required -> binding.root.context.getColorStateList(
                        R.color.text_input_required_stroke
                    )
                }

            binding.modificationInputLayout.setBoxStrokeColorStateList(textInputColorState)
            // A Required row gets the required stroke plus the required_field_error text; Default
            // and Modified rows get a null error.
            binding.modificationInputLayout.error =
                if (modification.modificationState == ProductModificationState.Required) {
                    binding.root.context.getString(
                        R.string.required_field_error
                    )
                } else {
                    null
                }
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductModificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
