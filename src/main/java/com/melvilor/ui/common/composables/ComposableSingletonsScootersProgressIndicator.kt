/*
 * Keeps one composable lambda that shows ScootersProgressIndicator with all of its default
 * arguments.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable

/**
 * Static content & previews for [ScootersProgressIndicator]
 */
internal object `ComposableSingletons$ScootersProgressIndicatorKt` {

    /**
     * As a stored val, this lambda is created once, when the object is first accessed.
     */
    internal val `lambda$1253403057`: @Composable () -> Unit = {
        ScootersProgressIndicator()
    }
}
