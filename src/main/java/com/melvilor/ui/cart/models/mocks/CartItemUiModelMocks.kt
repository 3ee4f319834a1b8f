/*
 * Supplies three sample cart items, built with positional arguments, that cartUiModelMock uses as
 * its items.
 */
package com.melvilor.ui.cart.models.mocks

import com.melvilor.ui.cart.models.CartItemUiModel

/**
 * The prices 2.00 + 5.75 + 2.95 add up to 10.70, which is the subtotal hard-coded in
 * cartUiModelMock. The third item passes null where the first two pass "MEDIUM".
 */
val cartItemsMock = listOf(
    CartItemUiModel(
        "1",
        "1",
        "Brewed Coffee - Medium Roast",
        "MEDIUM",
        "$2.00",
        false,
        false,
        null,
        null,
        1,
        null
    ),
    CartItemUiModel(
        "2",
        "2",
        "Caramelicious",
        "MEDIUM",
        "$5.75",
        false,
        false,
        null,
        null,
        1,
        null
    ),
    CartItemUiModel(
        "3",
        "3",
        "Chocolate Chip Cookie",
        null,
        "$2.95",
        false,
        false,
        null,
        null,
        1,
        null
    )
)
