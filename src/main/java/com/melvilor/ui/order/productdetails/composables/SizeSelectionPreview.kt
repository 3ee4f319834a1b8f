/*
 * Design-time preview that feeds SizeSelection a fixed list of product sizes, so the size picker
 * can be seen in the IDE without real product data. The list is a persistent immutable list, and
 * clicks go to an empty handler.
 */
package com.melvilor.ui.order.productdetails.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.order.productdetails.models.ProductSizeUiModel
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
private fun SizeSelectionPreview() {
    // Five sizes, and only id "2" (Small) is selected. Prices rise from 100 to 400, and Kids and
    // Small share 100. Kids keeps its full name as its abbreviation, while the others use short
    // forms like S and XL.
    SizeSelection(
        options = persistentListOf(
            ProductSizeUiModel(
                id = "1",
                name = "Kids",
                abbreviatedName = "Kids",
                price = 100.00f,
                isSelected = false
            ),
            ProductSizeUiModel(
                id = "2",
                name = "Small",
                abbreviatedName = "S",
                price = 100.00f,
                isSelected = true
            ),
            ProductSizeUiModel(
                id = "3",
                name = "Medium",
                abbreviatedName = "M",
                price = 200.00f,
                isSelected = false
            ),
            ProductSizeUiModel(
                id = "4",
                name = "Large",
                abbreviatedName = "L",
                price = 300.00f,
                isSelected = false
            ),
            ProductSizeUiModel(
                id = "5",
                name = "Extra Large",
                abbreviatedName = "XL",
                price = 400.00f,
                isSelected = false
            )
        ),
        onClick = {}
    )
}
