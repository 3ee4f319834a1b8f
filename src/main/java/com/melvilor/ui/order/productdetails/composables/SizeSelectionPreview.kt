package com.melvilor.ui.order.productdetails.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.order.productdetails.models.ProductSizeUiModel
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
fun SizeSelectionPreview() {
    // Exactly one size, Small, is marked default. Kids and Small share price 100, so equal prices
    // show up here. Selection changes are ignored.
    SizeSelection(
        sizes = persistentListOf(
            ProductSizeUiModel(
                id = "1",
                name = "Kids",
                acronym = "Kids",
                prices = 100.00f,
                isDefault = false
            ),
            ProductSizeUiModel(
                id = "2",
                name = "Small",
                acronym = "S",
                prices = 100.00f,
                isDefault = true
            ),
            ProductSizeUiModel(
                id = "3",
                name = "Medium",
                acronym = "M",
                prices = 200.00f,
                isDefault = false
            ),
            ProductSizeUiModel(
                id = "4",
                name = "Large",
                acronym = "L",
                prices = 300.00f,
                isDefault = false
            ),
            ProductSizeUiModel(
                id = "5",
                name = "Extra Large",
                acronym = "XL",
                prices = 400.00f,
                isDefault = false
            )
        ),
        onSelectionChanged = {}
    )
}
