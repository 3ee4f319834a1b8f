/*
 * Holds a composable lambda that renders the cart footer from a fixed cart model built on mock
 * rewards, with the payment button enabled and both footer callbacks doing nothing.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.cart.models.mocks.cardRewardsMock
import com.melvilor.ui.common.models.TipConstants

@Suppress("unused")
var `lambda-767157848`: @Composable() () -> Unit = @Composable {
    CartFooter(
        uiModel = CartUiModel(
            "",
            rewards = cardRewardsMock,
            // Only rewards already applied to the order are counted
            appliedRewardsCount = cardRewardsMock.count { it.isAppliedToOrder },
            items = listOf(),
            subtotal = "$11.90",
            tipAmount = "$0.00",
            totalRewardsDiscount = "-$4.35",
            total = "$12.90",
            orderTip = TipConstants.NO_TIP,
            0f,
            0f,
            null,
            false
        ),
        continueToPaymentButtonEnabled = true,
        {},
        {}
    )
}
