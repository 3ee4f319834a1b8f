/*
 * Builds a SelectionRowColors with each slot defaulting to a ScootersTheme color, so callers
 * override only the colors they pass by name.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

object SelectionRowDefaults {

    /**
     * It is composable because its defaults read ScootersTheme.colorScheme; by default, selected
     * chips use surface with onSurface text, unselected chips use onBackground with onSecondary
     * text, and the heading uses onPrimary.
     */
    @Composable
    fun colors(
        headingText: Color = ScootersTheme.colorScheme.onPrimary,
        selectedChipBackground: Color = ScootersTheme.colorScheme.surface,
        unselectedChipBackground: Color = ScootersTheme.colorScheme.onBackground,
        selectedChipText: Color = ScootersTheme.colorScheme.onSurface,
        unselectedChipText: Color = ScootersTheme.colorScheme.onSecondary,
    ): SelectionRowColors =
        SelectionRowColors(
            headingText = headingText,
            selectedChipBackground = selectedChipBackground,
            unselectedChipBackground = unselectedChipBackground,
            selectedChipText = selectedChipText,
            unselectedChipText = unselectedChipText
        )
}
