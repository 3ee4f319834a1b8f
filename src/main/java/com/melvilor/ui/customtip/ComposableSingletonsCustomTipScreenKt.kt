/*
 * Holds a composable lambda that renders CustomTipScreenContent with a fixed 500-cent tip and
 * callbacks that do nothing.
 */
package com.melvilor.ui.customtip

import androidx.compose.runtime.Composable

object `ComposableSingletons$CustomTipScreenKt` {
    internal val `lambda$736604907`: @Composable () -> Unit = {
        CustomTipScreenContent(
            customTipCents = 500,
            onBackClick = {},
            onTipValueChange = {},
            onConfirmTipClick = {}
        )
    }
}
