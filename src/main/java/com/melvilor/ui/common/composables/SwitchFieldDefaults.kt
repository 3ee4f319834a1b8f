/*
 * Supplies SwitchField's default SwitchColors by mapping all eight Material3 switch color slots to
 * ScootersTheme color scheme entries.
 */
package com.melvilor.ui.common.composables

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

object SwitchFieldDefaults {
    /**
     * Defaults are read from the ScootersTheme in effect at the call site, and overriding one
     * argument, such as checkedTrackColor, keeps the other seven theme colors. Both disabled
     * thumbs share one color and both disabled tracks share another, so a disabled switch shows
     * its state only by thumb position.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = ScootersTheme.colorScheme.background,
        uncheckedThumbColor: Color = ScootersTheme.colorScheme.onSurfaceSecondary,
        checkedTrackColor: Color = ScootersTheme.colorScheme.buttonBackgroundSuccess,
        uncheckedTrackColor: Color = ScootersTheme.colorScheme.backgroundVariant,
        disabledCheckedThumbColor: Color = ScootersTheme.colorScheme.onSurfaceSecondary,
        disabledUncheckedThumbColor: Color = ScootersTheme.colorScheme.onSurfaceSecondary,
        disabledCheckedTrackColor: Color = ScootersTheme.colorScheme.surfaceVariant,
        disabledUncheckedTrackColor: Color = ScootersTheme.colorScheme.surfaceVariant,
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        disabledCheckedThumbColor = disabledCheckedThumbColor,
        disabledCheckedTrackColor = disabledCheckedTrackColor,
        disabledUncheckedThumbColor = disabledUncheckedThumbColor,
        disabledUncheckedTrackColor = disabledUncheckedTrackColor,
    )
}
