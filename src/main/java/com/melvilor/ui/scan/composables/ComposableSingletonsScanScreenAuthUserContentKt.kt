/*
 * Holds one fixed composable lambda that emits nothing, created once and shared.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ScanScreenAuthUserContentKt` {

    // Intentionally empty content.
    internal val `lambda$-1553361403`: @Composable () -> Unit = {}
}
