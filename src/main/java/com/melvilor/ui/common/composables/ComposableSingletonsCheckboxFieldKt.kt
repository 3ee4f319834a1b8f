/*
 * Keeps one composable lambda that draws a checked CheckboxField with a fixed label and an empty
 * change callback, so it stays checked when tapped.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CheckboxFieldKt` {
    internal val `lambda$-2067369724`: @Composable () -> Unit = {
        CheckboxField(
            checked = true,
            onCheckedChange = {},
            text = "Checkbox Field",
        )
    }
}
