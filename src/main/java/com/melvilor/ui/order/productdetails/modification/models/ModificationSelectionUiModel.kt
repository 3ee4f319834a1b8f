/*
 * Picks the input control for a product modification from its options' quantity limits and its min
 * and max choice counts.
 */
package com.melvilor.ui.order.productdetails.modification.models

import com.melvilor.ui.order.productdetails.models.ProductModificationUiModel

sealed class ModificationSelectionUiModel {
    data class RadioButtons(val isRequired: Boolean) : ModificationSelectionUiModel()
    object Steppers : ModificationSelectionUiModel()
    object Checkboxes : ModificationSelectionUiModel()

    companion object {
        fun fromProductModificationUiModel(
            modification: ProductModificationUiModel
        ): ModificationSelectionUiModel {
            // Order matters: one option with maxQuantity 2 gives Steppers even when maxChoices is
            // 3, while maxChoices 1 with minChoices 1 gives required radio buttons.
            return when {
                modification.options.any {
                    it.maxQuantity > 1
                } -> Steppers
                modification.maxChoices > 1 -> Checkboxes
                else -> RadioButtons(modification.minChoices == 1)
            }
        }
    }
}
