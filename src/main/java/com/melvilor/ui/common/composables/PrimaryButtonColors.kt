package com.melvilor.ui.common.composables

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and content colors used by primary buttons.
 *
 * @param containerBrush the container color for this button, when enabled
 * @param contentColor the content color for this button, when enabled
 * @param disabledContainerColor the container color for this button, when not enabled
 * @param disabledContentColor the content color for this button, when not enabled
 */
data class PrimaryButtonColors(
    val containerBrush: Brush,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)
