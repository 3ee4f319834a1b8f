/*
 * Keeps one composable lambda that draws SignInCard with an empty click handler, remembered so the
 * same instance survives recomposition.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object `ComposableSingletons$SignInCardKt` {

    internal var `lambda$1859888667`: @Composable () -> Unit = @Composable {
        SignInCard(
            onClick = remember {
                {
                }
            },
        )
    }
        private set
}
