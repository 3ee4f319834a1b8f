/*
 * Keeps one composable lambda drawing StartOrderButton whose click handler does nothing and is
 * remembered, so recomposition reuses that handler instance.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object `ComposableSingletons$StartOrderButtonKt` {

    internal var `lambda$-177889661`: @Composable () -> Unit = @Composable {
        StartOrderButton(
            onClick = remember {
                {
                }
            },
        )
    }
        private set
}
