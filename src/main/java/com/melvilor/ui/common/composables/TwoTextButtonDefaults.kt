/*
 * Supplies default colors for a two-text button, taking each one from the current ScootersTheme
 * color scheme and passing them into a PrimaryButtonColors.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import com.melvilor.ui.common.composables.theme.ScootersTheme

object TwoTextButtonDefaults {

    @Composable
    fun buttonColors(
        containerBrush: Brush = SolidColor(
            ScootersTheme.colorScheme.buttonBackgroundPrimary
        ),
        contentColor: Color = ScootersTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = ScootersTheme.colorScheme.surfaceVariant,
        disabledContentColor: Color = ScootersTheme.colorScheme.outline
    ) = PrimaryButtonColors(
        containerBrush = containerBrush,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
}
