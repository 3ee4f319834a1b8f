package com.melvilor.ui.cart.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.cart.models.mocks.cardRewardsMock
import com.melvilor.ui.common.models.TipConstants

@Suppress("unused")
var `lambda-767157848`: @Composable() () -> Unit = @Composable {
    // Prices are preformatted display strings, so nothing here keeps them consistent with each
    // other. The two 0f values, null and false are positional, so reordering CartUiModel's
    // parameters would silently change what they set.
    CartFooter(
        model = CartUiModel(
            "",
            rewards = cardRewardsMock,
            // Only rewards already applied to the order are counted
            numOfAvailableRewards = cardRewardsMock.count { it.isAppliedToOrder },
            cartItems = listOf(),
            subtotalPrice = "$11.90",
            rewardPrice = "$0.00",
            discountPrice = "-$4.35",
            totalPrice = "$12.90",
            tip = TipConstants.NO_TIP,
            0f,
            0f,
            null,
            false
        ),
        isGuest = true,
        {},
        {}
    )
}
