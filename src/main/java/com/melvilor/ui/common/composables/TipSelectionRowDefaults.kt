/*
 * Builds a TipSelectionRowColors whose slots default to ScootersTheme colors. A caller can
 * override any single slot while the others keep following the theme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

object TipSelectionRowDefaults {
    /**
     * Must run in a composable because every default reads ScootersTheme.colorScheme, so the
     * result tracks the current theme.
     */
    @Composable
    fun colors(
        headingText: Color = ScootersTheme.colorScheme.onPrimary,
        selectedChipBackground: Color = ScootersTheme.colorScheme.surface,
        unselectedChipBackground: Color = ScootersTheme.colorScheme.onBackground,
        selectedChipText: Color = ScootersTheme.colorScheme.onSurface,
        unselectedChipText: Color = ScootersTheme.colorScheme.onSecondary,
    ) = TipSelectionRowColors(
        headingText = headingText,
        selectedChipBackground = selectedChipBackground,
        unselectedChipBackground = unselectedChipBackground,
        selectedChipText = selectedChipText,
        unselectedChipText = unselectedChipText,
    )
}
