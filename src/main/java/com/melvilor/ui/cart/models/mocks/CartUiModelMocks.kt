/*
 * Assembles one sample cart from the item and reward mocks, with hard-coded amounts.
 */
package com.melvilor.ui.cart.models.mocks

import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.common.models.TipConstants

/**
 * The tip of 2.14 is 20% of the 10.70 subtotal, and 10.70 + 2.14 gives the 12.84 total. The last
 * two arguments are positional.
 */
val cartUiModelMock = CartUiModel(
    selectedLocationId = "1",
    rewards = cardRewardsMock,
    appliedRewardsCount = null,
    items = cartItemsMock,
    subtotal = "$10.70",
    tipAmount = "$2.14",
    totalRewardsDiscount = null,
    total = "12.84",
    orderTip = TipConstants.TWENTY_PERCENT_TIP,
    tipTotal = 2.14f,
    subTotalNumber =  10.70f,
    null,
    false
)
