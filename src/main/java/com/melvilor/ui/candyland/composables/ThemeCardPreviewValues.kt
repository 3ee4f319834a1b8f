/*
 * Holds one preview case: lock state, theme, and selection.
 */
package com.melvilor.ui.candyland.composables

import com.melvilor.models.AppTheme

internal data class ThemeCardPreviewValues(
    val isLocked: Boolean,
    val appTheme: AppTheme,
    val isSelected: Boolean
)
