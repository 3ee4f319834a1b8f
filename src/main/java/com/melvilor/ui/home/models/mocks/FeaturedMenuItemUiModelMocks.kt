/*
 * Supplies one fixed featured menu item built from literal values.
 */
package com.melvilor.ui.home.models.mocks

import com.melvilor.ui.home.models.FeaturedMenuItemUiModel

/**
 * The arguments are positional, so their order must match the constructor's parameter order.
 */
val featuredMenuItemUiModelMock = FeaturedMenuItemUiModel(
    "1",
    "Caramelicious",
    1,
    "1",
    "Coffee",
    "1",
    "Caramelicious",
    "image.url",
    "Medium",
    "$5.99"
)
