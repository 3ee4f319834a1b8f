package com.melvilor.ui.cart.models.mocks

import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.common.models.TipConstants

/**
 * The subtotal matches the sum of cartItemsMock prices. Adding tax 2.14 to 10.70 gives 12.84.
 */
val cartUiModelMock = CartUiModel(
    id = "1",
    rewards = cardRewardsMock,
    offerRewardSelection = null,
    items = cartItemsMock,
    subtotalAmount = "$10.70",
    taxAmount = "$2.14",
    tipAmount = null,
    grandTotal = "12.84",
    tipSelection = TipConstants.TWENTY_PERCENT_TIP,
    taxRate = 2.14f,
    mySubtotal =  10.70f,
    null,
    false
)
