package com.melvilor.ui.candyland.wheelspin.composables

import androidx.compose.runtime.Composable

/**
 * Preview content for the prize wheel and its spin button.
 */
object ComposableSingletonsPrizeWheelKt {
    /**
     * The arguments are positional, so they must follow PrizeWheel's parameter order.
     */
    internal val lambda1: @Composable () -> Unit = {
        PrizeWheel(
            false,
            true,
            false,
            {},
            {},
            {}
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        SpinButton(
            true,
            false,
            {}
        )
    }
}
