/*
 * Builds the default ValueStepperColors from ScootersTheme and passes any color the caller gives
 * straight through.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.melvilor.ui.common.composables.theme.ScootersTheme

object ValueStepperDefaults {

    /**
     * The enabled button color is a fixed ARGB literal, not a theme color, so it stays the same
     * when the theme changes.
     */
    @Composable
    fun colors(
        borderColor: Color = ScootersTheme.colorScheme.outlineVariant,
        enabledButtonColor: Color = Color(0xFFD92030),
        disabledButtonColor: Color = ScootersTheme.colorScheme.outlineVariant,
        valueColor: Color = ScootersTheme.colorScheme.onBackground
    ) = ValueStepperColors(
        borderColor = borderColor,
        enabledButtonColor = enabledButtonColor,
        disabledButtonColor = disabledButtonColor,
        valueColor = valueColor
    )
}
