/*
 * Holds the heading color and the selected and unselected chip colors for a tip selection row.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.graphics.Color

data class TipSelectionRowColors(
    val headingText: Color,
    val selectedChipBackground: Color,
    val unselectedChipBackground: Color,
    val selectedChipText: Color,
    val unselectedChipText: Color
)
