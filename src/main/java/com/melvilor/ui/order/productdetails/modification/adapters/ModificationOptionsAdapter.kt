/*
 * Shows the options of a single product modification as a list of radio buttons, checkboxes or
 * steppers, with one control type for the whole list. submitProductModification stores the model
 * in shared state and rebinds every row. Each view holder reads that model to set its checked,
 * enabled and quantity state, then reports user changes through Callbacks. The adapter does not
 * update the model itself, so the caller must submit a new model for a change to appear.
 * submitProductModification must run before the RecyclerView asks for the item count, because the
 * model is a lateinit property.
 */
package com.melvilor.ui.order.productdetails.modification.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melvilor.R
import com.melvilor.databinding.ItemCheckboxModificationBinding
import com.melvilor.databinding.ItemRadioButtonModificationBinding
import com.melvilor.databinding.ItemStepperModificationBinding
import com.melvilor.ui.order.productdetails.models.ProductModificationOptionUiModel
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.ui.order.productdetails.models.maxChoicesReached
import com.melvilor.ui.order.productdetails.models.selectedOptionQuantity
import com.melvilor.ui.order.productdetails.modification.models.ModificationSelectionUiModel

class ModificationOptionsAdapter(
    private val callbacks: Callbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder treats any value other than 1 or 3 as a radio button row.
     */
    companion object {
        private const val CHECK_BOX_VIEW_TYPE = 1
        private const val RADIO_BUTTON_VIEW_TYPE = 2
        private const val STEPPER_VIEW_TYPE = 3
    }

    /**
     * Read by all three holder types during bind. Reading it before the first
     * submitProductModification throws UninitializedPropertyAccessException.
     */
    private lateinit var productModification: ProductModificationUiModel

    interface Callbacks {
        fun onStepperValueChange(optionId: String, quantity: Int)
        fun onCheckboxValueChange(optionId: String, isChecked: Boolean)
        fun onRadioButtonSelection(optionId: String)
    }

    /**
     * The else branch covers RADIO_BUTTON_VIEW_TYPE and any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHECK_BOX_VIEW_TYPE -> CheckBoxViewHolder(
                ItemCheckboxModificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            STEPPER_VIEW_TYPE -> StepperViewHolder(
                ItemStepperModificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> RadioButtonViewHolder(
                ItemRadioButtonModificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each cast depends on onCreateViewHolder using the same type-to-holder mapping. An unknown
     * type has no branch here, so nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CHECK_BOX_VIEW_TYPE -> (holder as CheckBoxViewHolder).bind(productModification.options[position])
            RADIO_BUTTON_VIEW_TYPE -> (holder as RadioButtonViewHolder).bind(productModification.options[position])
            STEPPER_VIEW_TYPE -> (holder as StepperViewHolder).bind(productModification.options[position])
        }
    }

    override fun getItemCount(): Int {
        return productModification.options.size
    }

    /**
     * The result depends only on the modification and never on position, so every row in the list
     * has the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (
            ModificationSelectionUiModel.fromProductModificationUiModel(
                productModification
            )
        ) {
            is ModificationSelectionUiModel.RadioButtons -> RADIO_BUTTON_VIEW_TYPE
            ModificationSelectionUiModel.Checkboxes -> CHECK_BOX_VIEW_TYPE
            ModificationSelectionUiModel.Steppers -> STEPPER_VIEW_TYPE
        }
    }

    /**
     * A full rebind is needed so that checkbox enabled states and stepper plus buttons are
     * recomputed whenever the selection count changes.
     */
    fun submitProductModification(newProductModification: ProductModificationUiModel) {
        productModification = newProductModification
        notifyDataSetChanged()
    }

    /**
     * RecyclerView uses these ids only when stable ids are enabled. Two options with the same
     * displayOrder would get the same id.
     */
    override fun getItemId(position: Int): Long {
        return productModification.options[position].displayOrder.toLong()
    }

    inner class RadioButtonViewHolder(val binding: ItemRadioButtonModificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // "-1" means no option has been picked through this holder yet
        private var selectedId = "-1"

        fun bind(
            modificationOption: ProductModificationOptionUiModel
        ) {
            // Removing the listener first stops the programmatic isChecked change below from
            // calling back into callbacks.
            binding.radioButton.setOnCheckedChangeListener(null)
            // If neither the model nor this holder has a selection, the option id is compared with
            // "-1", so the button stays unchecked unless an id is literally "-1". Otherwise the
            // model's selected ids decide the state.
            binding.radioButton.isChecked = if (selectedId == "-1" && productModification.selectedModificationOptionIds.isEmpty()) {
                modificationOption.id == selectedId
            } else {
                productModification.selectedModificationOptionIds.contains(modificationOption.id)
            }
            binding.radioButton.text = getOptionText(
                binding,
                modificationOption.name,
                modificationOption.priceAmount
            )
            // Only check events are forwarded. A radio button that becomes unchecked reports
            // nothing.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedId = modificationOption.id
                    callbacks.onRadioButtonSelection(modificationOption.id)
                }
            }
        }
    }

    inner class CheckBoxViewHolder(val binding: ItemCheckboxModificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            modificationOption: ProductModificationOptionUiModel
        ) {
            // An option that is already selected stays enabled so it can be unchecked. Any other
            // option is enabled only while fewer than maxChoices options are selected. For
            // example, with maxChoices 2 and {a, b} selected, c is disabled while a and b stay
            // enabled.
            val isSelectable = productModification.selectedModificationOptionIds.contains(modificationOption.id) ||
                productModification.selectedModificationOptionIds.size < productModification.maxChoices
            with(binding.modificationCheckBox) {
                setOnCheckedChangeListener(null)
                isChecked = productModification.selectedModificationOptionIds.contains(modificationOption.id)
                isEnabled = isSelectable
                text = getOptionText(
                    binding,
                    modificationOption.name,
                    modificationOption.priceAmount
                )
                // The listener is attached after the state is set, so only user taps reach
                // onCheckboxValueChange.
                setOnCheckedChangeListener { _, isChecked ->
                    callbacks.onCheckboxValueChange(modificationOption.id, isChecked)
                }
            }
            // The row container is disabled together with the checkbox.
            binding.root.isEnabled = isSelectable
        }
    }

    inner class StepperViewHolder(val binding: ItemStepperModificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            modificationOption: ProductModificationOptionUiModel
        ) {
            binding.modificationName.text = modificationOption.name

            // A price of 0f hides the subtext and clears it. Any other price is shown through
            // option_cost_format.
            binding.modificationSubText.visibility = if (modificationOption.priceAmount == 0f) View.GONE else View.VISIBLE
            binding.modificationSubText.text = if (modificationOption.priceAmount == 0f) {
                null
            } else {
                binding.root.context.getString(
                    R.string.option_cost_format,
                    modificationOption.priceAmount
                )
            }

            with(binding.stepper) {
                // The range is 0 to the option's maxQuantity, starting from the quantity currently
                // selected for this option in the model.
                configureStepper(
                    initialValue = productModification.selectedOptionQuantity(modificationOption.id),
                    minValue = 0,
                    maxValue = modificationOption.maxQuantity
                )
                setValueChangedListener {
                    callbacks.onStepperValueChange(modificationOption.id, it.toInt())
                }
                // Evaluated after configureStepper. Plus is allowed only while this option is
                // below its own maximum and the whole modification has not hit its choice limit.
                plusButtonIsEnabled = currentValue < maxValue && !productModification.maxChoicesReached()
            }
        }
    }

    /**
     * Returns the option name, and for a non-zero price adds a newline and the formatted price
     * styled with modificationAdditionalPriceText. Kotlin evaluates setSpan arguments left to
     * right, so the start is the length after the newline and the end is the length after the
     * price is appended. For example, "Cheese" plus the newline gives a start of 7, and a
     * 5-character price text gives an end of 12.
     */
    private fun getOptionText(
        binding: ViewBinding,
        optionName: String,
        price: Float
    ): CharSequence {
        return SpannableStringBuilder().append(optionName).also { spannableStringBuilder ->
            if (price != 0f) {
                spannableStringBuilder.append("\n")
                spannableStringBuilder.setSpan(
                    TextAppearanceSpan(
                        binding.root.context,
                        R.style.modificationAdditionalPriceText,
                    ),
                    spannableStringBuilder.length,
                    spannableStringBuilder.append(
                        binding.root.context.getString(
                            R.string.option_cost_format,
                            price
                        )
                    ).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
}
