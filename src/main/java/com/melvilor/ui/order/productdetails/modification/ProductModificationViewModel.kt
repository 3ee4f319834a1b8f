/*
 * Holds a user's in-progress edits to one product modification, as a list of selected option ids
 * in which repeated ids stand for quantity. A fragment seeds the state through
 * handleFragmentViewCreation, which must run before hasUserUpdatedModification is read. The
 * checkbox, stepper and radio handlers each replace the state with a copy carrying a new id list,
 * kept sorted by option display order. Observers read updatedModification, which adds a leading
 * no-modification choice to radio-button modifications that are not required.
 */
package com.melvilor.ui.order.productdetails.modification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ui.order.productdetails.models.ProductModificationOptionUiModel
import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel
import com.melvilor.ui.order.productdetails.models.findById
import com.melvilor.ui.order.productdetails.modification.models.ModificationSelectionUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class ProductModificationViewModel : ViewModel() {

    /**
     * Baseline for change detection; being lateinit, reading hasUserUpdatedModification before the
     * first handleFragmentViewCreation call throws UninitializedPropertyAccessException.
     */
    private lateinit var initialProductModification: ProductModificationUiModel

    private val _updatedModification = MutableStateFlow<ProductModificationUiModel?>(null)
    /**
     * Emits null until seeded; Lazily starts collecting at the first subscriber and keeps running
     * for the life of viewModelScope. The none check keeps the no-modification option from being
     * prepended twice.
     */
    val updatedModification: StateFlow<ProductModificationUiModel?> = _updatedModification
        .map { modification ->
            modification?.let {
                when (val selectionType = ModificationSelectionUiModel.fromProductModificationUiModel(modification)) {
                    is ModificationSelectionUiModel.RadioButtons -> {
                        if (!selectionType.isRequired) {
                            if (modification.options.none { it.id == NO_MODIFICATIONS_OPTION_ID }) {
                                val newOptions = listOf(ProductModificationUiModel.noModProductModificationOptionUiModel) + modification.options
                                modification.copy(options = newOptions)
                            } else {
                                modification
                            }
                        } else {
                            modification
                        }
                    }

                    else -> modification
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Lists compare in order and with multiplicity, but because every handler sorts by display
     * order, tap order does not matter: baseline [a], check b, uncheck b gives [a] again, so this
     * reports false.
     */
    val hasUserUpdatedModification: Boolean
        get() = _updatedModification.value?.selectedModificationOptionIds != initialProductModification.selectedModificationOptionIds

    fun handleFragmentViewCreation(modification: ProductModificationUiModel) {
        initialProductModification = modification
        // Later calls replace the baseline but keep the current edits rather than resetting them
        // to the passed modification.
        if (_updatedModification.value == null) {
            _updatedModification.value = modification
        }
    }

    /**
     * Check box behaves like a stepper with only two options, unselected, or quantity:1.
     */
    fun handleCheckboxValueChange(optionId: String, isChecked: Boolean) {
        val selectedModification = _updatedModification.value ?: return
        val modificationOption = selectedModification.options.findById(optionId)
        if (modificationOption == null) {
            Timber.e(IllegalStateException("Product modification option not found"))
            return
        }
        val updatedModificationOptions: List<String>
        // Checking an id that is already selected, or unchecking one that is absent, falls through
        // to the early return and emits nothing.
        if (isChecked && !selectedModification.selectedModificationOptionIds.contains(optionId)) {
            // add selection
            updatedModificationOptions = (selectedModification.selectedModificationOptionIds + optionId)
                .sortSelectedOptionsByDisplayOrder(selectedModification.options)
        } else if (!isChecked && selectedModification.selectedModificationOptionIds.contains(optionId)) {
            // remove selection
            updatedModificationOptions = selectedModification.selectedModificationOptionIds
                .filter { selectedOptionId -> selectedOptionId != optionId }
                .sortSelectedOptionsByDisplayOrder(selectedModification.options)
        } else {
            // redundant call
            return
        }
        _updatedModification.value = selectedModification.copy(selectedModificationOptionIds = updatedModificationOptions)
    }

    fun handleStepperValueChange(optionId: String, quantity: Int) {
        val selectedModification = _updatedModification.value ?: return
        val modificationOption = selectedModification.options.findById(optionId)
        if (modificationOption == null) {
            Timber.e(IllegalStateException("Product modification option not found"))
            return
        }
        // Drops every copy of the id and appends quantity copies: with [a, b, b], setting b to 3
        // gives [a, b, b, b], and setting it to 0 removes b.
        val updatedModificationOptions = (selectedModification
            .selectedModificationOptionIds
            .filter { selectedOptionId -> selectedOptionId != optionId } + List(quantity) { optionId })
            .sortSelectedOptionsByDisplayOrder(selectedModification.options)
        _updatedModification.value = selectedModification.copy(selectedModificationOptionIds = updatedModificationOptions)
    }

    fun handleRadioButtonSelection(optionId: String) {
        val selectedModification = _updatedModification.value ?: return
        // The no-modification id is accepted although it is absent from the stored options, which
        // only the mapped flow extends; choosing it clears the selection.
        if (selectedModification.options.findById(optionId) == null &&
            optionId != NO_MODIFICATIONS_OPTION_ID
        ) {
            Timber.e(IllegalStateException("Product modification option not found"))
            return
        }
        val updatedModificationOptions = if (optionId != NO_MODIFICATIONS_OPTION_ID) {
            listOf(optionId)
        } else {
            emptyList()
        }
        _updatedModification.value = selectedModification.copy(selectedModificationOptionIds = updatedModificationOptions)
    }

    private fun List<String>.sortSelectedOptionsByDisplayOrder(allOptions: List<ProductModificationOptionUiModel>): List<String> {
        // sortedBy is stable, so ids with equal display order keep their relative order, and an id
        // with no matching option gets a null key, which sorts first.
        return sortedBy { allOptions.findById(it)?.displayOrder }
    }

    companion object {
        /**
         * A no modification option is added to a not-required radio button option list.
         * */
        const val NO_MODIFICATIONS_OPTION_ID = "-1"
    }
}
