/*
 * Stores two composable lambdas that each draw RewardSmilesCount with availableSmiles of 5000 and
 * a remembered click handler that does nothing; both pass identical arguments.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object `ComposableSingletons$RewardSmilesCountKt` {

    internal var `lambda$-694116889`: @Composable () -> Unit = @Composable {
        RewardSmilesCount(
            availableSmiles = 5000,
            onClick = remember {
                {
                }
            },
        )
    }
        private set

    internal var `lambda$-860311376`: @Composable () -> Unit = @Composable {
        RewardSmilesCount(
            availableSmiles = 5000,
            onClick = remember {
                {
                }
            },
        )
    }
        private set
}
