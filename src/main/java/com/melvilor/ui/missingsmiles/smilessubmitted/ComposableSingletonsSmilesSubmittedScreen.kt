package com.melvilor.ui.missingsmiles.smilessubmitted

import androidx.compose.runtime.Composable

/**
 * Holds a composable lambda that renders the screen content with no-op callbacks.
 */
internal object ComposableSingletonsSmilesSubmittedScreenKt {

    /**
     * Both callbacks are empty, so this content never navigates or launches anything.
     */
    val composeHandler: @Composable () -> Unit = {
        SmilesSubmittedScreenContent({}, {})
    }
}
