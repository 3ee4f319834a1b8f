/*
 * Turns a color string into a Compose Color.
 */
package com.melvilor.utils

import androidx.compose.ui.graphics.Color
import com.melvilor.KoverIgnore
import timber.log.Timber

@KoverIgnore(reason = "View-layer helper")
fun String.toColor(): Color {
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "Failed to parse color from string: $this")
        Color.Unspecified
    }
}
