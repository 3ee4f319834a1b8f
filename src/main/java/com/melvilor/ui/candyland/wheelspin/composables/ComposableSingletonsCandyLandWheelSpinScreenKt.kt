/*
 * Holds a composable lambda that draws the wheel spin screen content with the default theme, no-op
 * callbacks, and 5 and null as its last two arguments.
 */
package com.melvilor.ui.candyland.wheelspin.composables

import androidx.compose.runtime.Composable
import com.melvilor.models.AppTheme

/**
 * Preview content for the wheel spin screen.
 */
object ComposableSingletonsCandyLandWheelSpinScreenKt {
    internal val lambda1: @Composable () -> Unit = {
        CandyLandWheelSpinScreenContent(
            AppTheme.DEFAULT,
            {},
            {},
            {},
            {},
            {},
            5,
            null
        )
    }
}
