/*
 * Defines one fixed HomeScreenPromotionUiModel, with a nested PromotionMenuItemUiModel, as a
 * top-level read-only value.
 */
package com.melvilor.ui.home.models.mocks

import com.melvilor.ui.home.models.HomeScreenPromotionUiModel
import com.melvilor.ui.home.models.PromotionMenuItemUiModel

/**
 * Arguments are positional, so reordering same-typed constructor parameters would silently move
 * these values into other fields.
 */
val homeScreenPromotionUiModelMock = HomeScreenPromotionUiModel(
    "Sea Salt Caramelicious",
    "#000000",
    "Sweet meets savory",
    "#000000",
    "#E29EE5",
    "Seasonal",
    true,
    "#AB192D",
    "#FFFFFF",
    1,
    "imageUrl1",
    PromotionMenuItemUiModel(
        "Menu Item 1",
        "1",
        "Category 1",
        "1",
        "1",
        100
    ),
    "entryId"
)
