/*
 * Provides five sample rewards that cover different mixes of the toggleable, applied and enabled
 * flags. cartUiModelMock uses them as its rewards list.
 */
package com.melvilor.ui.cart.models.mocks

import com.melvilor.ui.cart.models.CartRewardUiModel

/**
 * Ids 1 to 3 are enabled and ids 4 and 5 are disabled. Id 2 is the only reward that can't be
 * toggled. Ids 1 and 4 are marked as applied, so both an enabled and a disabled applied reward
 * appear.
 */
val cardRewardsMock = listOf(
    CartRewardUiModel(
        id = "1",
        isToggleable = true,
        isAppliedToOrder = true,
        isEnabled = true,
        title = "Latte or Cappuccino",
        expirationDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "2",
        isToggleable = false,
        isAppliedToOrder = false,
        isEnabled = true,
        title = "Latte or Cappuccino",
        expirationDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "3",
        isToggleable = true,
        isAppliedToOrder = false,
        isEnabled = true,
        title = "Latte or Cappuccino",
        expirationDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "4",
        isToggleable = true,
        isAppliedToOrder = true,
        isEnabled = false,
        title = "National Caramel Day!",
        expirationDate = "01/12/25"
    ),
    CartRewardUiModel(
        id = "5",
        isToggleable = true,
        isAppliedToOrder = false,
        isEnabled = false,
        title = "Caramelicious BOGO",
        expirationDate = "01/12/25"
    ),
)
