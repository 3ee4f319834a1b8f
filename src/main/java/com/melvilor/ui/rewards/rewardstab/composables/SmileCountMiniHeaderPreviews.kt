/*
 * Two composable lambdas call SmileCountMiniHeader with the same count, differing only in the
 * boolean flag.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.runtime.Composable

val smileCountMiniHeaderPreview: @Composable () -> Unit = {
    SmileCountMiniHeader(
        100,
        false
    )
}

val smileCountMiniHeaderHighlightedPreview: @Composable () -> Unit = {
    SmileCountMiniHeader(
        100,
        true
    )
}
