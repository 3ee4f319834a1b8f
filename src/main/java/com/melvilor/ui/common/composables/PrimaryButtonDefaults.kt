package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The defaults come from ScootersTheme, which is why colors() must be called from a composable.
 * The enabled container is a Brush, so the theme color is wrapped in a SolidColor, and callers may
 * pass a gradient instead.
 */
object PrimaryButtonDefaults {

    /**
     * Creates a [PrimaryButtonColors] that represents the default container and content colors used
     * by primary buttons.
     * @param containerBrush the container color for this button, when enabled. Default is [SolidColor] containing the primary button background color
     * @param contentColor the content color for this button, when enabled
     * @param disabledContainerColor the container color for this button, when not enabled
     * @param disabledContentColor the content color for this button, when not enabled
     */
    @Composable
    fun colors(
        containerBrush: Brush = SolidColor(ScootersTheme.colorScheme.buttonBackgroundPrimary),
        contentColor: Color = ScootersTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = ScootersTheme.colorScheme.surfaceVariant,
        disabledContentColor: Color = ScootersTheme.colorScheme.outline,
    ) = PrimaryButtonColors(
        containerBrush,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )
}
