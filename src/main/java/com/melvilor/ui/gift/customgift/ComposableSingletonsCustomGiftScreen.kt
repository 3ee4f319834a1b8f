/*
 * Holds a composable lambda that draws the custom gift screen content with a fixed 1500-cent
 * amount and callbacks that do nothing.
 */
package com.melvilor.ui.gift.customgift

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCustomGiftScreen {

    internal val `lambda$-1091868246`: @Composable () -> Unit = {
        CustomGiftScreenContent(
            customGiftCents = 1500,
            onBackClick = {},
            onGiftValueChange = {},
            onConfirmAmountClick = {},
            isSubmitButtonEnabled = true
        )
    }

}
