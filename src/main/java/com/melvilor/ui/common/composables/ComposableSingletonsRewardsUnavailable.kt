/*
 * Keeps one composable lambda that renders RewardsUnavailable with a fixed example link.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable

/**
 * Static content & previews for [RewardsUnavailable]
 */
internal object `ComposableSingletons$RewardsUnavailableKt` {

    /**
     * The fixed string is the only argument, and no state or callback is supplied.
     */
    internal val `lambda$1329072027`: @Composable () -> Unit = {
        RewardsUnavailable(
            "https://www.example-cafe.example/contact",
        )
    }
}
